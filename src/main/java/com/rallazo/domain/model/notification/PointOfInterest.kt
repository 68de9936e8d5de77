package com.rallazo.domain.model.notification

/**
 * A place to set a geofence around: its centre, its radius in metres, and whether notifications
 * near it are on. Every property has a default so that a document store can build one from a
 * record through the no-argument constructor.
 */
data class PointOfInterest(
    val id: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val radius: Double = 0.0,
    val isEnabled: Boolean = false
)
