/*
 * Builds the JSON strings sent as analytics events. Each event builder gathers its own properties
 * into a map and hands it to createAnalyticsEventsJSONString, which adds the shared fields (event
 * type, a generated event id, event version, install id and timestamp) and serializes the result
 * with org.json. Positions are nested through locationToJSONObject and makeLocationJSONObject, so
 * every position field uses the same lat, lng, ordinal, floorId and structureId keys. The
 * app-and-user-properties event takes no arguments and reads device, SDK and host-app values from
 * shared preferences instead.
 */
package com.dorvomex.sdk.llprivate

import com.dorvomex.sdk.R
import com.mapbox.mapboxsdk.camera.CameraPosition
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every value comes from LLSharedPreferences, so the matching keys must have been saved before
 * this runs. The install id becomes the shared installId field, and the rest go into the event's
 * own properties.
 */
fun createAnalyticsEventJSONStringAppAndUserProperties(): String {
    val preferences = LLSharedPreferences()
    val installId = preferences.loadStringSharedPreference(R.string.ll_shared_preferences_key_install_id)
    val shortAccountId = preferences.loadStringSharedPreference(R.string.ll_shared_preferences_key_account_id)
    val locusMapsAndroidSDKProductName =
        preferences.loadStringSharedPreference(R.string.ll_shared_preferences_key_locusMapsAndroidSDKProductName)
    val locusMapsAndroidSDKVersionName = preferences.loadStringSharedPreference(R.string.ll_shared_preferences_key_locusMapsAndroidSDKVersionName)
    val timeZone = preferences.loadStringSharedPreference(R.string.ll_shared_preferences_key_time_zone)
    val osVersion = preferences.loadStringSharedPreference(R.string.ll_shared_preferences_os_version)
    val uiLocale = preferences.loadStringSharedPreference(R.string.ll_shared_preferences_ui_locale)

    val hostAppId = preferences.loadStringSharedPreference(R.string.ll_shared_preferences_host_app_id)

    val hostAppVersion = preferences.loadStringSharedPreference(R.string.ll_shared_preferences_host_app_version)

    // The following turns something like "{uid1: 'a1234', uid2: 'b1234'}" into the following JSONObject
    // {
    //    "uid1": "a1234",
    //    "uid2": "b1234"
    // }
    val analyticsUserPropertiesKey = R.string.ll_shared_preferences_key_analyticsUserProperties
    // When no host properties were stored, hostAppProperties is an empty object rather than null.
    val analyticsUserPropertiesJSONObject = if (preferences.sharedPreferenceForKeyExists(analyticsUserPropertiesKey)) {
        val analyticsUserPropertiesStringFromSharedPreferences = preferences.loadStringSharedPreference(analyticsUserPropertiesKey)
        hostAnalyticsUserPropertiesStringToJSONObject(analyticsUserPropertiesStringFromSharedPreferences)
    } else {
        JSONObject()
    }

    // Device OS name is fixed to Android, and the browser and kiosk fields are always null for
    // this event.
    val otherProperties = mapOf(
        "shortAccountId" to shortAccountId,

        "productName" to locusMapsAndroidSDKProductName,
        "productVersion" to locusMapsAndroidSDKVersionName,

        "deviceTimezone" to timeZone,
        "deviceOSName" to "Android",
        "deviceOSVersion" to osVersion,
        "uiLocale" to uiLocale,
        "browserName" to null,
        "browserVersion" to null,
        "kioskName" to null,
        "kioskLocation" to null,

        "hostAppId" to hostAppId,
        "hostAppVersion" to hostAppVersion,
        "hostAppProperties" to analyticsUserPropertiesJSONObject,
    )

    // No timestamp is passed, so the shared builder generates one.
    return createAnalyticsEventsJSONString(
            "appAndUserProperties",
            "1",
            installId,
            otherProperties
    )
}

fun createAnalyticsEventJSONStringSearch(installID: String,
                                         venueID:String,
                                         location: LLLocation?,
                                         initiationByUser: Boolean,
                                         referrer: String?,
                                         searchMethod: String?,
                                         query: String,
                                         entities: List<String>,
                                         timestamp: String? ): String {
    // Initiation maps true to user and false to prog. A null location puts null under
    // userPosition.
    val otherProperties =  mapOf(
        "initiation" to if (initiationByUser) "user" else "prog",
        "venueId" to venueID,
        "referrer" to referrer,
        "searchMethod" to searchMethod,
        "query" to query,
        "entities" to entities,
        "userPosition" to locationToJSONObject(location),
    )

    // This is the only builder here that forwards a caller timestamp. Passing null lets the shared
    // builder generate one.
    return createAnalyticsEventsJSONString(
            "search",
            "1",
            installID,
            otherProperties,
            timestamp)
}

fun createAnalyticsEventJSONStringUserPosition(
    installID: String,
    venueID:String,
    currentLocation: LLLocation,
    userPositionSource: String
): String {
    // The location is required here, so userPosition is always a nested position object, unlike
    // the nullable userPosition of the other events.
    val otherProperties =  mapOf(
        "venueId" to venueID,
        "userPositionSource" to userPositionSource,
        "userPosition" to locationToJSONObject(currentLocation),
    )

    return createAnalyticsEventsJSONString(
    "userPosition",
        "1",
        installID,
        otherProperties)
}

fun createAnalyticsEventJSONStringDirections(
    installID:String,
    venueID:String,
    location: LLLocation?,
    origin: LLLocation,
    destination: LLLocation,
    accessible: Boolean,
    routedThroughQueues: List<String>,
    referrer: String?,
    initiationByProgram: Boolean,
    fromEntityId: String?,
    toEntityId: String?,
): String {
    // The flag is inverted relative to the other builders: initiationByProgram true gives prog and
    // false gives user. Origin and destination go through navigationPointToJSONObject, so each
    // also records its entity id and whether it was the user's current location.
    val otherProperties =  mapOf(
        "initiation" to if (initiationByProgram) "prog" else "user",
        "venueId" to venueID,
        "referrer" to referrer,
        "userPosition" to locationToJSONObject(location),
        "fromPosition" to navigationPointToJSONObject(origin, fromEntityId),
        "toPosition" to navigationPointToJSONObject(destination, toEntityId),
        "routedThroughQueues" to routedThroughQueues,
        "accessibleRoute" to accessible,
    )

    return createAnalyticsEventsJSONString(
        "directions",
        "1",
        installID,
        otherProperties)
}

fun createAnalyticsEventJSONStringEntityView(
    installID: String,
    venueID: String,
    entityId: String? = null,
    location: LLLocation?,
    initiatedByUser: Boolean,
    referrer: String?,
    actionTypes: List<String>
): String {
    // entityId defaults to null. actionTypes is passed as a list, whereas the external-action
    // event carries a single actionType.
    val otherProperties =  mapOf(
        "initiation" to if (initiatedByUser) "user" else "prog",
        "venueId" to venueID,
        "actionTypes" to actionTypes,
        "referrer" to referrer,
        "entityId" to entityId,
        "userPosition" to locationToJSONObject(location),
    )

    return createAnalyticsEventsJSONString(
        "entityView",
        "1",
        installID,
        otherProperties)
}

fun createAnalyticsEventJSONStringExternalAction(
    installID: String,
    venueID: String,
    entityId: String? = null,
    location: LLLocation?,
    initiatedByUser: Boolean = true,
    referrer: String = "entityView",
    actionType: String,
    actionValue: String? = null
): String {
    // The defaults make a user-initiated action with referrer entityView. actionValue and entityId
    // may be null.
    val otherProperties = mapOf(
        "initiation" to if (initiatedByUser) "user" else "prog",
        "venueId" to venueID,
        "actionType" to actionType,
        "actionValue" to actionValue,
        "referrer" to referrer,
        "entityId" to entityId,
        "userPosition" to locationToJSONObject(location),
    )

    return createAnalyticsEventsJSONString(
        "externalAction",
        "1",
        installID,
        otherProperties
    )
}

fun createAnalyticsEventJSONStringVenueLoad(installID: String, venueID:String, assetVersion: String, remote: Boolean): String {

    // Format is fixed to v5, and both referrer fields are always null. assetVersion is reported
    // under venueVersion.
    val otherProperties =  mapOf(
        "venueId" to venueID,
        "venueVersion" to assetVersion,
        "venueFormat" to "v5",
        "remote" to remote,
        "urlReferrer" to null,
        "referrerInstallId" to null,
    )

    return createAnalyticsEventsJSONString(
        "venueLoad",
        "1",
        installID,
        otherProperties
    )
}

fun createAnalyticsEventJSONStringMapImpression(
    installID: String,
    venueID: String,
    level: Level?,
    cameraPosition: CameraPosition,
    ordinal: Int,
    radius: Int?,
    zoomLevel: Double?,
    visibleEntityIDs: List<String>,
    location: LLLocation?
): String {

    // center describes the camera target, not the user. With a null level, floorId and structureId
    // become null while the separately passed ordinal is still recorded. heading and pitch come
    // from the camera's bearing and tilt.
    val otherProperties =  mapOf(
        "venueId" to venueID,
        "center" to makeLocationJSONObject(
            latitude = cameraPosition.target.latitude,
            longitude = cameraPosition.target.longitude,
            ordinal = ordinal,
            floorId = level?.id,
            structureId = level?.building?.id
        ),
        "radius" to radius,
        "zoomLevel" to zoomLevel,
        "heading" to cameraPosition.bearing,
        "pitch" to cameraPosition.tilt,
        "visibleEntities" to JSONArray(visibleEntityIDs),
        "userPosition" to locationToJSONObject(location)
    )

    return createAnalyticsEventsJSONString(
        "mapImpression",
        "1",
        installID,
        otherProperties
    )
}

// Builds the event JSON from the common fields followed by the event-specific properties
fun createAnalyticsEventsJSONString(
    eventType: String,
    eventTypeVersion: String,
    installID: String,
    propertiesSpecificToEventType: Map<String, Any?>,
    timestamp: String? = null
): String {
    // Adding the two maps keeps every key, but on a duplicate the right-hand value wins, so an
    // event property named installId or timestamp would replace the shared one. A fresh event id
    // is generated on each call, so two calls with identical arguments still differ.
    val properties = mapOf(
        "_eventType" to eventType,
        "_eventId" to generateAnalyticsEventsUUID(),
        "_eventVersion" to eventTypeVersion,
        "installId" to installID,
        "timestamp" to (timestamp ?: generateAnalyticsEventsTimestamp()),
    ) + propertiesSpecificToEventType

    return JSONObject(properties).toString()
}

/// Helper functions


private fun locationToJSONObject(location: LLLocation?): JSONObject? {
    // A missing location yields null, which callers place directly into their property maps.
    if (location == null) {
        return null
    }

    // Floor and structure ids come from the location's level and that level's building, along with
    // the level's ordinal.
    return makeLocationJSONObject(
        latitude = location.latLng.latitude,
        longitude = location.latLng.longitude,
        ordinal = location.level.ordinal,
        floorId = location.level.id,
        structureId = location.level.building.id
    )
}

/**
 * This key set is shared by every nested position, whether built from an LLLocation or from camera
 * values.
 */
private fun makeLocationJSONObject(
    latitude: Double,
    longitude: Double,
    ordinal: Int,
    floorId: String?,
    structureId: String?
): JSONObject {
    val jsonMap = mapOf(
        "floorId" to floorId,
        "lat" to latitude,
        "lng" to longitude,
        "ordinal" to ordinal,
        "structureId" to structureId,
    )

    return JSONObject(jsonMap)
}

private fun navigationPointToJSONObject(location: LLLocation, entityId: String?): JSONObject {
    // A non-null location always yields an object from locationToJSONObject, so the non-null
    // assertion holds here.
    val mapfieldname = locationToJSONObject(location)!!
    // put returns the same object, so the chain yields the position with two extra keys.
    // isUserPosition is true only when the point is a CurrentLocation.
    return mapfieldname.put("isUserPosition", location is CurrentLocation)
        .put("entityId", entityId)
}

/**
 * Text that is not a JSON object makes the constructor throw JSONException, which escapes
 * createAnalyticsEventJSONStringAppAndUserProperties.
 */
private fun hostAnalyticsUserPropertiesStringToJSONObject(analyticsUserPropertiesString: String?): JSONObject {
    // Parses the host app's stored user properties string into a JSONObject
    return JSONObject(analyticsUserPropertiesString)
}
