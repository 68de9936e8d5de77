/*
 * Wraps a Mapbox LatLng, exposing its coordinates and text form read-only.
 */
package com.dorvomex.sdk.llpublic

class LLLatLng(private val latLng: com.mapbox.mapboxsdk.geometry.LatLng) {

    /**
     * Builds the wrapped Mapbox LatLng from raw degrees.
     */
    constructor(latitude: Double, longitude: Double) : this(com.mapbox.mapboxsdk.geometry.LatLng(latitude, longitude))

    fun getLatitude(): Double {
        return latLng.latitude
    }

    fun getLongitude(): Double {
        return latLng.longitude
    }

    override fun toString(): String {
        return latLng.toString()
    }
}
