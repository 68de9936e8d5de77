/*
 * Holds SDK-wide settings in one mutable object reached through the companion singleton, and
 * manages analytics user properties. Setting accountID can generate a new install ID, and setting
 * applicationContext or changing analyticsServerType can schedule the background analytics
 * synchronizer, which needs both a context and a server type other than NONE. User properties are
 * stored as one JSON string in shared preferences, and each reset or change rewrites it and logs
 * an app-and-user-properties event. accountID must be set before changing the server type or
 * touching user properties, because those paths call requireAccountID. Several setters block the
 * calling thread through runBlocking.
 */
package com.dorvomex.sdk.llpublic

import android.content.Context
import android.util.Log

import com.dorvomex.sdk.R
import com.dorvomex.sdk.llprivate.LLSharedPreferences
import com.dorvomex.sdk.llprivate.analyticsevents.AnalyticsEventSynchronizer
import com.dorvomex.sdk.llprivate.analyticsevents.AnalyticsServerType
import com.dorvomex.sdk.llprivate.createAnalyticsEventJSONStringAppAndUserProperties
import com.dorvomex.sdk.llprivate.isValidAnalyticsUserPropertyKey
import com.dorvomex.sdk.llprivate.isValidAnalyticsUserPropertyValue
import com.dorvomex.sdk.llprivate.llCacheDirForDorvoMex
import com.dorvomex.sdk.llprivate.llPrivateDI
import com.dorvomex.sdk.llprivate.logAnalyticsEvent

import kotlinx.coroutines.runBlocking

import org.json.JSONObject

class LLConfiguration {

    companion object {
        /**
         * Being a var, the shared instance can be replaced, and code that reads it later sees the
         * replacement.
         */
        var singleton = LLConfiguration()
    }

    var accountID: String? = null
        set(value) {

            val previousAccountID = field

            // Null is rejected, so once an ID is set it can't be cleared; null only marks the
            // initial unset state.
            if (value == null) {
                throw java.lang.IllegalArgumentException("Wayfinder accountID cannot be set to null")
            }

            // Assigning the same ID again does nothing, so install-ID generation runs only on a
            // real change and blocks the caller until it finishes.
            if (previousAccountID != value) {
                field = value
                runBlocking {
                    llPrivateDI().installIDGenerator.maybeGenerateNewInstallID(value)
                }
            }
        }

    var applicationContext: Context? = null
        set(value) {
            Log.d("dorvomex", "Atrius Wayfinder Android SDK |3.2.53| received applicationContext")
            // The field is stored before scheduling so that
            // maybeScheduleAnalyticsEventSynchronizer reads the new context; this runs on every
            // assignment, even of the same value.
            field = value
            maybeScheduleAnalyticsEventSynchronizer()
        }

    private fun maybeScheduleAnalyticsEventSynchronizer() {
        val currentApplicationContext = applicationContext
        // Both conditions must hold, so whichever of the context and a non-NONE server type is set
        // last triggers scheduling.
        if (currentApplicationContext != null && analyticsServerType != AnalyticsServerType.NONE) {
            AnalyticsEventSynchronizer.scheduleAnalyticsEventSynchronizer(currentApplicationContext)
        }
    }

    var darkMode: Boolean = false

    var grabCustomerId: String? = null

    var grabStyles: Any? = null

    var assetStage = "PROD"

    var llUIThemeDefaultFilePathRelativeToAssetsDir = "dorvomex/lluithemes/default.json"

    var llUIThemeDarkFilePathRelativeToAssetsDir = "dorvomex/lluithemes/dark.json"

    var customActionsFilePathRelativeToAssetsDir = "dorvomex/llplaces/defaultLLCustomActions.json"

    var cachePrimer: List<String> = listOf("gate")

    var maxSearchResults = 20

    var cameraAnimationDurationMilliseconds = 250L

    var hideMapControls: Boolean = false;
    var hideDirectionsSummaryControls: Boolean = false;
    var hideDirectionsSummaryAccessibilityControls: Boolean = false;

    var distanceFromCurrentLocationToNavPathRequiredToRecalculateRouteInMeters = 10

    var analyticsServerType: AnalyticsServerType = AnalyticsServerType.PRODUCTION
    set(newServerType) {
        // requireAccountID throws before the field is assigned, so a failed change leaves the old
        // server type in place and logs nothing.
        if (field != newServerType) {
            requireAccountID()
            field = newServerType
            maybeScheduleAnalyticsEventSynchronizer()
            runBlocking {
                logAnalyticsEvent(createAnalyticsEventJSONStringAppAndUserProperties())
            }
        }
    }

    private suspend fun saveAnalyticsUserPropertiesToSharedPreferencesAndLogAnalyticsEventAppAndUserProperties(
        analyticsUserPropertiesJSONObject: JSONObject
    ) {
        // The whole object is written as one string, replacing any previously stored properties.
        LLSharedPreferences().saveStringSharedPreference(
            R.string.ll_shared_preferences_key_analyticsUserProperties,
            analyticsUserPropertiesJSONObject.toString()
        )
        logAnalyticsEvent(createAnalyticsEventJSONStringAppAndUserProperties())
    }

    fun requireAccountID(): String {
        val currentAccountID = accountID
        if (currentAccountID == null) {
            throw IllegalStateException("LLConfiguration.accountID must be set before calling any LocusMaps Android SDK APIs")
        }
        return currentAccountID
    }

    fun requireApplicationContext(): Context {
        val currentApplicationContext = applicationContext
        if (currentApplicationContext == null) {
            throw IllegalStateException("LLConfiguration.applicationContext must be set before calling any LocusMaps Android SDK APIs")
        }
        return currentApplicationContext
    }

    fun resetAnalyticsUserProperties() {
        requireAccountID()
        runBlocking {
            // Saving an empty JSONObject clears every stored property at once.
            saveAnalyticsUserPropertiesToSharedPreferencesAndLogAnalyticsEventAppAndUserProperties(JSONObject())
        }
    }

    fun setAnalyticsUserPropertyString(key: String, value: String?) {

        if (!isValidAnalyticsUserPropertyKey(key)) {
            throw IllegalArgumentException(
                "Analytics user property key should contain 1 to 128 alphanumeric characters " +
                "or underscores and must start with an alphabetic character but got |$key|")
        }

        if (!isValidAnalyticsUserPropertyValue(value)) {
            throw IllegalArgumentException("Analytics user property values can be up to 128 characters " +
                    "long or be null but got |$value|")
        }

        requireAccountID()

        val llSharedPreferences = LLSharedPreferences()
        // Starts from the stored properties when present, otherwise from an empty object.
        val analyticsUserPropertiesJSONObject =
            if (llSharedPreferences.sharedPreferenceForKeyExists(R.string.ll_shared_preferences_key_analyticsUserProperties)) {
                var analyticsUserPropertiesJSONString = llSharedPreferences.loadStringSharedPreference(
                    R.string.ll_shared_preferences_key_analyticsUserProperties)
                JSONObject(analyticsUserPropertiesJSONString)
            } else {
                JSONObject()
            }

        // Removing and then putting only when value is non-null makes a null value delete the key.
        if (analyticsUserPropertiesJSONObject.has(key)) {
            analyticsUserPropertiesJSONObject.remove(key)
        }

        if (value != null) {
            analyticsUserPropertiesJSONObject.put(key, value)
        }

        val maxNumberOfAnalyticsUserProperties = 10
        // The limit is checked after the edit: with 10 stored keys, updating one of them passes,
        // but adding an 11th gives length 11 > 10 and throws before anything is saved.
        if (analyticsUserPropertiesJSONObject.length() > maxNumberOfAnalyticsUserProperties) {
            throw IllegalArgumentException("Analytics user properties exceeds maximum number " +
                    "of properties |$maxNumberOfAnalyticsUserProperties| |$analyticsUserPropertiesJSONObject|")
        }

        runBlocking {
            saveAnalyticsUserPropertiesToSharedPreferencesAndLogAnalyticsEventAppAndUserProperties(analyticsUserPropertiesJSONObject)
        }
    }

    var doShowAboutOnShake: Boolean = false

    var doLogHTTP: Boolean = false

    var doLogMapbox: Boolean = false

    var doPreventDebouncingAnalyticsEvents: Boolean = false

    var preventInitialPanAndZoom: Boolean = false

    var preventInfinitelyRepeatingAnimations: Boolean = false

    fun purgeDiskCache() {
        // Deletes the cache directory and everything under it; the Boolean result is ignored.
        llCacheDirForDorvoMex().deleteRecursively()
    }

    fun purgeDorvoMexSharedPreferences() {
        LLSharedPreferences().purgeDorvoMexSharedPreferences()
    }
}
