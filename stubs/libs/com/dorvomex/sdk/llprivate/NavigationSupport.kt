// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the helpers of its route finding: the graph
// node nearest a location (on the location's level), the edges a route may use for an accessibility
// type and the chosen security lanes, and the cache key of such a choice.
package com.dorvomex.sdk.llprivate

val EMPTY_LLLOCATION_TO_NAV_PATH: Map<LLLocation, NavPath?> = emptyMap()

private fun nearestNavNodeOnLevel(navNodes: List<NavNode>, location: LLLocation): NavNode? =
    navNodes.filter { it.level == location.level }
        .minByOrNull { distanceInMeters(it.latLng, location.latLng) }

fun determineOriginNavNode(navNodes: List<NavNode>, origin: LLLocation): NavNode? =
    nearestNavNodeOnLevel(navNodes, origin)

fun determineDestinationNavNode(navNodes: List<NavNode>, destination: LLLocation): NavNode? =
    nearestNavNodeOnLevel(navNodes, destination)

/**
 * Accessible routes keep only accessible edges. An edge through a queue keeps its place unless
 * subtypes were chosen for that queue type and its subtype is not among them.
 */
fun filterNavEdges(
    navEdges: List<NavEdge>,
    selectedQueueSubtypes: Map<QueueType, List<QueueSubtype>>,
    accessibilityType: NavAccessibilityType
): List<NavEdge> {
    val selectedSubtypeIDsByQueueTypeID = selectedQueueSubtypes.entries
        .associate { (queueType, queueSubtypes) -> queueType.id to queueSubtypes.map { it.id }.toSet() }
    return navEdges.filter { navEdge ->
        val accessibleEnough = accessibilityType != NavAccessibilityType.ACCESSIBLE || navEdge.isAccessible
        val selectedSubtypeIDs = navEdge.queueTypeId?.let { selectedSubtypeIDsByQueueTypeID[it] }
        accessibleEnough && (selectedSubtypeIDs == null || navEdge.queueSubtypeId in selectedSubtypeIDs)
    }
}

fun calculateCacheKeyForNavEdgesFiltered(
    selectedQueueSubtypes: Map<QueueType, List<QueueSubtype>>,
    accessibilityType: NavAccessibilityType
): String = accessibilityType.name + "|" + selectedQueueSubtypes.entries
    .sortedBy { it.key.id }
    .joinToString(";") { (queueType, queueSubtypes) ->
        queueType.id + ":" + queueSubtypes.map { it.id }.sorted().joinToString(",")
    }
