/*
 * Holds four map coordinates: start, in, out and end.
 */
package com.dorvomex.sdk.llprivate

import com.mapbox.mapboxsdk.geometry.LatLng

data class BezierDefinition(
    val start: LatLng,
    val `in`: LatLng,
    val out: LatLng,
    val end:LatLng
)
