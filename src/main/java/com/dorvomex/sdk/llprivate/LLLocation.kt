/*
 * Adds a radius and a name to a LatLngLevel position. Equality checks the base position and, when
 * both sides are LLLocation, also areLLLocationEqual.
 */
package com.dorvomex.sdk.llprivate

import com.mapbox.mapboxsdk.geometry.LatLng

open class LLLocation(latLng: LatLng,
                 level: Level,
                 val radius: Int,
                 val name: String) : LatLngLevel(latLng, level) {

    override fun equals(other: Any?): Boolean {
        // When the other object is not an LLLocation, the result rests on LatLngLevel.equals
        // alone.
        return if (other !is LLLocation) {
            super.equals(other)
        } else {
            super.equals(other) && areLLLocationEqual(this, other)
        }
    }

    override fun hashCode(): Int {
        return super.hashCode() + 1
    }

    /**
     * Open so subclasses can build a longer name; the base returns name unchanged.
     */
    open fun fullName(): String {
        return name
    }

    override fun toString(): String {
        return "LLLocation(${latLng},${level},${name})"
    }

}
