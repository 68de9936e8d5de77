// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): reading a venue's asset keys. Venue data holds
// the venue's object under its id (or is that object): name, airportCode, venueScopedKioskRequired,
// category, center [lat, lng], radius, defaultOrdinal, enableGrab, dynamicPOIs,
// dynamicSecurityWaitTimePOIs, queueTypes [{id, subtypes [{id}]}] and structures
// [{id, levels [{id, name, details, ordinal}]}]. POIs: an object of POI objects by id, each
// {poiId, name, position {latitude, longitude, floorId}}. Nav graph:
// nodes [{id, lat, lng, floorId}] and edges [{src, dst, accessible, queueType, queueSubtype}] naming
// nodes by id (an edge is accessible unless it says otherwise).
package com.dorvomex.sdk.llprivate

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mapbox.mapboxsdk.geometry.LatLng
import java.util.Locale

private fun venueObject(venueID: String, venueDataJSONObject: JsonObject): JsonObject {
    val element = venueDataJSONObject.get(venueID)
    return if (element != null && element.isJsonObject) element.asJsonObject else venueDataJSONObject
}

private fun arrayIfExists(jsonObject: JsonObject, key: String): JsonArray =
    if (jsonObject.has(key) && jsonObject.get(key).isJsonArray) jsonObject.getAsJsonArray(key) else JsonArray()

private fun intIfExists(jsonObject: JsonObject, key: String, defaultValue: Int): Int =
    if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull) jsonObject.get(key).asInt else defaultValue

fun extractVenueName(venueID: String, venueDataJSONObject: JsonObject): String =
    extractStringPropertyIfExists(venueObject(venueID, venueDataJSONObject), "name") ?: venueID

fun extractAirportCode(venueID: String, venueDataJSONObject: JsonObject): String? =
    extractStringPropertyIfExists(venueObject(venueID, venueDataJSONObject), "airportCode")

fun extractVenueDetails(venueID: String, venueDataJSONObject: JsonObject): Boolean =
    extractBooleanPropertyIfExists(venueObject(venueID, venueDataJSONObject), "venueScopedKioskRequired", false)

fun extractVenueCategory(venueID: String, venueDataJSONObject: JsonObject): String? =
    extractStringPropertyIfExists(venueObject(venueID, venueDataJSONObject), "category")

fun determineVenueCenterAsLatLng(venueID: String, venueDataJSONObject: JsonObject): LatLng {
    val venue = venueObject(venueID, venueDataJSONObject)
    if (!venue.has("center") || !venue.get("center").isJsonArray) {
        throw LLException("Venue data of |$venueID| has no center")
    }
    return extractLatLngFromJsonArray(venue.getAsJsonArray("center"))
}

fun determineVenueRadius(venueID: String, venueDataJSONObject: JsonObject): Int =
    intIfExists(venueObject(venueID, venueDataJSONObject), "radius", 0)

fun determineDefaultOrdinal(venueID: String, venueDataJSONObject: JsonObject): Int =
    intIfExists(venueObject(venueID, venueDataJSONObject), "defaultOrdinal", 0)

fun determineQueueTypes(venueID: String, venueDataJSONObject: JsonObject): List<QueueType> =
    arrayIfExists(venueObject(venueID, venueDataJSONObject), "queueTypes").map { element ->
        val queueType = element.asJsonObject
        QueueType(
            queueType.get("id").asString,
            arrayIfExists(queueType, "subtypes").map { QueueSubtype(it.asJsonObject.get("id").asString) }
        )
    }

fun extractEnableGrab(venueID: String, venueDataJSONObject: JsonObject): Boolean =
    extractBooleanPropertyIfExists(venueObject(venueID, venueDataJSONObject), "enableGrab", false)

fun extractBuildings(venueID: String, venueDataJSONObject: JsonObject): List<Building> =
    arrayIfExists(venueObject(venueID, venueDataJSONObject), "structures").map { element ->
        val structure = element.asJsonObject
        val building = Building(structure.get("id").asString)
        arrayIfExists(structure, "levels").forEach { levelElement ->
            val level = levelElement.asJsonObject
            val levelID = level.get("id").asString
            building.levels.add(
                Level(
                    levelID,
                    extractStringPropertyIfExists(level, "name") ?: levelID,
                    extractStringPropertyIfExists(level, "details") ?: "",
                    intIfExists(level, "ordinal", 0),
                    building
                )
            )
        }
        building
    }

fun determineHasDynamicPOIs(venueID: String, venueDataJSONObject: JsonObject): Boolean =
    extractBooleanPropertyIfExists(venueObject(venueID, venueDataJSONObject), "dynamicPOIs", false)

fun determineHasDynamicSecurityWaitTimePOIs(venueID: String, venueDataJSONObject: JsonObject): Boolean =
    extractBooleanPropertyIfExists(venueObject(venueID, venueDataJSONObject), "dynamicSecurityWaitTimePOIs", false)

/** Each entry's own "poiId" wins over its key; its name defaults to its id. */
fun extractPOIs(
    buildings: List<Building>,
    poisJSONObject: JsonObject,
    languageLocale: Locale,
    queueTypes: List<QueueType>
): List<POI> {
    val levelsByID = buildings.flatMap { it.levels }.associateBy { it.id }
    return poisJSONObject.entrySet().map { (key, element) ->
        val poi = element.asJsonObject
        val poiID = extractStringPropertyIfExists(poi, "poiId") ?: key
        val position = poi.getAsJsonObject("position")
        val floorID = position.get("floorId").asString
        POI(
            poiID,
            extractStringPropertyIfExists(poi, "name") ?: poiID,
            LatLng(position.get("latitude").asDouble, position.get("longitude").asDouble),
            levelsByID[floorID] ?: throw LLException("POI on unknown level |$floorID|")
        )
    }
}

fun extractNavNodes(navJsonObject: JsonObject, buildings: List<Building>): List<NavNode> {
    val levelsByID = buildings.flatMap { it.levels }.associateBy { it.id }
    return arrayIfExists(navJsonObject, "nodes").map { element ->
        val node = element.asJsonObject
        val floorID = node.get("floorId").asString
        NavNode(
            node.get("id").asString,
            LatLng(node.get("lat").asDouble, node.get("lng").asDouble),
            levelsByID[floorID] ?: throw LLException("Nav node on unknown level |$floorID|")
        )
    }
}

fun extractNavEdges(navJsonObject: JsonObject, navNodes: List<NavNode>, pois: List<POI>): List<NavEdge> {
    val navNodesByID = navNodes.associateBy { it.id }
    fun navNode(id: String) = navNodesByID[id] ?: throw LLException("Nav edge names unknown node |$id|")
    return arrayIfExists(navJsonObject, "edges").map { element ->
        val edge = element.asJsonObject
        NavEdge(
            navNode(edge.get("src").asString),
            navNode(edge.get("dst").asString),
            extractBooleanPropertyIfExists(edge, "accessible", true),
            extractStringPropertyIfExists(edge, "queueType"),
            extractStringPropertyIfExists(edge, "queueSubtype")
        )
    }
}
