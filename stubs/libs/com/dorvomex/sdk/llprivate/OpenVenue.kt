// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): what the map fragment holds of the venue it shows: the
// venue, its POIs and its navigation graph, read from the venue's asset files at an asset version, and the
// shortest route between two of its locations.
package com.dorvomex.sdk.llprivate

import com.dorvomex.sdk.llpublic.LLVenueFiles
import kotlinx.coroutines.runBlocking
import java.util.Locale

class OpenVenue(val venue: Venue, val pois: List<POI>, val navNodes: List<NavNode>, val navEdges: List<NavEdge>) {

    fun poi(poiID: String): POI? = pois.firstOrNull { it.id == poiID }

    /** Null when the graph joins no nodes near the two locations. */
    fun route(origin: LLLocation, destination: LLLocation): NavPath? = runBlocking {
        findShortestPathsForQueueSubtypesAndAccessibilityType(
            navNodes, navEdges, emptyMap(), origin, listOf(destination), emptyMap(), NavAccessibilityType.STANDARD
        ) {}[destination]
    }

    companion object {
        /** Blocks the calling thread while the asset files are read (from disk, else downloaded and cached). */
        @JvmStatic
        fun load(venueID: String, assetVersion: String, files: LLVenueFiles): OpenVenue = runBlocking {
            val venue = loadVenue(venueID, assetVersion, files)
            val pois = loadPOIs(venueID, assetVersion, venue.buildings, venue.queueTypes, files, Locale.getDefault())
            val (navNodes, navEdges) = loadNavGraphAndMaybeCacheToDisk(venueID, assetVersion, files, pois, venue.buildings)
            OpenVenue(venue, pois, navNodes, navEdges)
        }
    }
}
