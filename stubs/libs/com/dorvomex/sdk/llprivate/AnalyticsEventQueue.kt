// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): queues an analytics event in the analytics
// database, for the configured server and account, until the synchronizer sends it. Nothing is
// queued when analytics are off (server type NONE) or there is no event. The map fragment logs its events
// (a venue loaded, a point of interest viewed) through logAnalyticsEventInBackground.
package com.dorvomex.sdk.llprivate

import androidx.room.Room
import kotlinx.coroutines.launch
import com.dorvomex.sdk.llprivate.analyticsevents.AnalyticsDatabase
import com.dorvomex.sdk.llprivate.analyticsevents.AnalyticsEvent
import com.dorvomex.sdk.llprivate.analyticsevents.AnalyticsServerType

suspend fun queueAnalyticsEvent(analyticsEvent: String?) {
    val configuration = llConfig()
    val serverType = configuration.analyticsServerType
    if (analyticsEvent == null || serverType == AnalyticsServerType.NONE) {
        return
    }
    val event = AnalyticsEvent(serverType, configuration.requireAccountID(), analyticsEvent, 0)
    val database = Room.databaseBuilder(configuration.requireApplicationContext(), AnalyticsDatabase::class.java, "events").build()
    try {
        database.analyticsEventDao().insertAll(arrayOf(event))
    } finally {
        database.close()
    }
}

/**
 * Logs a map event through the injector's analytics listener (by default the queue above) without
 * holding up the caller, the map fragment on the main thread: the event is made and the database
 * written on the IO dispatcher, and a failure is only reported as a warning.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun logAnalyticsEventInBackground(analyticsEvent: () -> String) {
    kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) {
        try {
            logAnalyticsEvent(analyticsEvent())
        } catch (t: Throwable) {
            llLogWarning(t)
        }
    }
}

/** The install id stored for the configured account, made first where none is stored yet. */
fun analyticsInstallID(): String {
    val key = com.dorvomex.sdk.R.string.ll_shared_preferences_key_install_id
    if (!LLSharedPreferences().sharedPreferenceForKeyExists(key)) {
        llPrivateDI().installIDGenerator.maybeGenerateNewInstallID(llConfig().requireAccountID())
    }
    return LLSharedPreferences().loadStringSharedPreference(key)
}
