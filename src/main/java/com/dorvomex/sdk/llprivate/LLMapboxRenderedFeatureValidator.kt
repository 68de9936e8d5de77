/*
 * Base for Mapbox state validators that judge the map by the features rendered inside the
 * MapView's bounds. The rectangle query is done here, and subclasses decide only on the returned
 * feature list.
 */
package com.dorvomex.sdk.llprivate

import android.graphics.RectF
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap

abstract class LLMapboxRenderedFeatureValidator : LLMapboxStateValidator {
    override fun validateMapboxState(mapboxMap: MapboxMap,
                                     mapView: MapView?,
                                     llState: LLState,
                                     llViewModel: LLViewModel): Boolean {
        // mapView must be non-null, or the !! throws. Its bounds are in the parent's coordinates:
        // a view at left 0, top 100, sized 1080x1920, gives RectF(0, 100, 1080, 2020).
        val left = mapView!!.left.toFloat()
        val top = mapView.top.toFloat()
        val right = mapView.right.toFloat()
        val bottom = mapView.bottom.toFloat()
        val mapboxViewableTileRectFNearestInt = RectF(left, top, right, bottom)
        // With no layer ids, queryRenderedFeatures returns the features of every layer drawn in
        // that screen rectangle; the query goes through llViewModel.mapboxMap.
        val renderedFeatures = llViewModel.mapboxMap.queryRenderedFeatures(mapboxViewableTileRectFNearestInt)
        return validateRenderedFeature(renderedFeatures)
    }

    abstract fun validateRenderedFeature(features: MutableList<Feature>): Boolean
}
