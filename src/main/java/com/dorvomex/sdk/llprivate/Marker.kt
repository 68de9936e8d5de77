/*
 * Immutable record of one marker's id, map position, ordinal, bitmap and optional click listener.
 */
package com.dorvomex.sdk.llprivate

import android.graphics.Bitmap
import com.dorvomex.sdk.llpublic.LLOnMarkerClickListener
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * Equality and hashing cover all five fields, including the bitmap and listener.
 */
data class Marker(
        val id: String,
        val position: LatLng,
        val ordinal: Int,
        val bitmap: Bitmap,
        val onMarkerClickCallback: LLOnMarkerClickListener?
)
