/*
 * Holds one proximity search request: optional query text or suggestions, a center point and floor
 * ordinal, the locale, and flags for expansion, initiation and suggestion hiding. The secondary
 * constructor lets callers pass a current location that replaces the center.
 */
package com.dorvomex.sdk.llprivate

import com.mapbox.mapboxsdk.geometry.LatLng
import java.util.Locale

/**
 * In the secondary constructor, location and its level are resolved separately. A location whose
 * level ordinal is unavailable supplies the center point while centerOrdinal is kept.
 */
data class ProximitySearchQuery(
    val query: String?,
    val searchSuggestions: List<SearchSuggestion>?,
    val centerLatLng: LatLng,
    val centerOrdinal: Int,
    val doExpandQueriesDespiteExactMatch: Boolean,
    val locale: Locale,
    val searchMethod: String?,
    val isUserInitiated: Boolean,
    val hideSearchSuggestions: Boolean
) {
    // The current location, when known, overrides the given center and ordinal
    constructor(
        query: String?,
        searchSuggestions: List<SearchSuggestion>?,
        centerLatLng: LatLng,
        centerOrdinal: Int,
        location: CurrentLocation?,
        doExpandQueriesDespiteExactMatch: Boolean,
        locale: Locale,
        searchMethod: String?,
        isUserInitiated: Boolean,
        hideSearchSuggestions: Boolean
    ) : this(
        query,
        searchSuggestions,
        location?.latLng ?: centerLatLng,
        location?.level?.ordinal ?: centerOrdinal,
        doExpandQueriesDespiteExactMatch,
        locale,
        searchMethod,
        isUserInitiated,
        hideSearchSuggestions
    )

    /**
     * Throws NullPointerException when query is null, so callers must use it only for text-based
     * searches.
     */
    fun requireQuery(): String = query!!
}
