/*
 * Computes shortest navigation paths from one origin to several destinations, once for each
 * accessibility type. The per-type search looks up a map of already-filtered edge lists, keyed by
 * the queue-subtype selection and the accessibility type. On a miss it filters the edges itself
 * and passes an updated copy of that map to a caller-supplied cache callback. The multi-type entry
 * point starts one coroutine per accessibility type, gathers the results by type and reports the
 * elapsed time.
 */
package com.dorvomex.sdk.llprivate

import com.dorvomex.sdk.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun findShortestPathsForQueueSubtypesAndAccessibilityType(
    navNodes: List<NavNode>,
    navEdges: List<NavEdge>,
    navEdgesFiltered: Map<String, List<NavEdge>>,
    origin: LLLocation,
    destinations: List<LLLocation>,
    selectedQueueSubtypes: Map<QueueType, List<QueueSubtype>>,
    accessibilityType: NavAccessibilityType,
    cacheFunction: (Map<String, List<NavEdge>>) -> Unit
    ): Map<LLLocation, NavPath?> {

    val filteredNavEdges =
        getFilteredNavEdgesAndMaybeCache(navEdges, navEdgesFiltered, selectedQueueSubtypes, accessibilityType, cacheFunction)

    val originNavNode = determineOriginNavNode(navNodes, origin)
    // Each destination is resolved to a nav node, and destinations with no node are dropped;
    // because the locations become map keys, a location listed twice yields one entry.
    val destinations = destinations.map { it to it }.toMap().mapValues {
        val (_, llLocation) = it
        determineDestinationNavNode(navNodes, llLocation)
    }.mapNotNull {
        val (llLocation, optionalNavNode) = it
        if (optionalNavNode != null) {
            llLocation to optionalNavNode
        } else {
            null
        }
    }.toMap()

    // With no origin node or no resolvable destination, the calculator is skipped and the empty
    // result constant is returned.
    return if (originNavNode == null || destinations.isEmpty()) {
        EMPTY_LLLOCATION_TO_NAV_PATH
    } else {
        val navPathCalculator = llPrivateDI().navPathCalculator
        val navPathsForDestinations = navPathCalculator.calculateNavPaths(navNodes, filteredNavEdges, originNavNode, destinations.values.toList())

        // Paths come back keyed by nav node, so two locations that resolve to the same node share
        // one path, and a node absent from the calculator's result maps to null.
        destinations.map { (llLocation, navNode) ->
            llLocation to navPathsForDestinations[navNode]
        }.toMap()
    }
}

suspend fun findShortestPathsForQueueSubtypesAndAccessibilityTypes(
    accessibilityTypes: List<NavAccessibilityType>,
    navNodes: List<NavNode>,
    navEdges: List<NavEdge>,
    navEdgesFiltered: Map<String, List<NavEdge>>,
    origin: LLLocation,
    destinations: List<LLLocation>,
    selectedQueueSubtypes: Map<QueueType, List<QueueSubtype>>,
    cacheFunction: (Map<String, List<NavEdge>>) -> Unit
    ) : Map<NavAccessibilityType, Map<LLLocation, NavPath?>> {
    // Start time handed to reportTimeTaken once every type has finished.
    var timeMillis = System.currentTimeMillis()

    val navPathsByNavAccessibilityType = mutableMapOf<NavAccessibilityType, Map<LLLocation, NavPath?>>()
    // coroutineScope returns only after every launched child has completed, so the map is fully
    // written before it is returned.
    coroutineScope {
        for (accessibilityType in accessibilityTypes) {
            launch(llFaultTolerantCoroutineExceptionHandler) {
                val navPaths = findShortestPathsForQueueSubtypesAndAccessibilityType(
                        navNodes, navEdges, navEdgesFiltered, origin, destinations, selectedQueueSubtypes, accessibilityType, cacheFunction)
                navPathsByNavAccessibilityType[accessibilityType] = navPaths
            }
        }
    }

    reportTimeTaken("Navigation path calculation", timeMillis)
    return navPathsByNavAccessibilityType
}

/**
 * Gathers both end nodes of every edge into a hash set, so each node appears once and the list
 * order does not follow edge order.
 */
fun findUniqueNavNodes(navEdges: List<NavEdge>): List<NavNode> =
        navEdges.fold(hashSetOf<NavNode>()) { navNodes, navEdge ->
            navNodes.add(navEdge.originNavNode)
            navNodes.add(navEdge.destinationNavNode)
            navNodes
        }.toList()

fun getFilteredNavEdgesAndMaybeCache(
    navEdges: List<NavEdge>,
    navEdgesFiltered: Map<String, List<NavEdge>>,
    selectedQueueSubtypes: Map<QueueType, List<QueueSubtype>>,
    accessibilityType: NavAccessibilityType,
    cacheFunction: (Map<String, List<NavEdge>>) -> Unit): List<NavEdge> {
    val queueSubtypesCacheKey = calculateCacheKeyForNavEdgesFiltered(selectedQueueSubtypes, accessibilityType)
    val filteredNavEdges: List<NavEdge>
    if (navEdgesFiltered.containsKey(queueSubtypesCacheKey)) {
        filteredNavEdges = navEdgesFiltered.getValue(queueSubtypesCacheKey)
    } else {
        // The incoming map is copied rather than changed, and the copy with the new entry goes to
        // cacheFunction; the caller's navEdgesFiltered stays as it was.
        val navEdgesFilteredUpdate = navEdgesFiltered.toMutableMap()
        filteredNavEdges = filterNavEdges(navEdges, selectedQueueSubtypes, accessibilityType)
        navEdgesFilteredUpdate.put(queueSubtypesCacheKey, filteredNavEdges)
        cacheFunction(navEdgesFilteredUpdate)
    }
    return filteredNavEdges
}

/**
 * Reads the localized current-location label through the configured application context.
 */
fun llCurrentLocationName(): String =
        llConfig().requireApplicationContext().getString(R.string.ll_current_location)
