/*
 * Pairs a datestamp string with the points of interest listed under it.
 */
package app.inventory

import com.rallazo.domain.model.notification.PointOfInterest

class DatedPointsOfInterest(
    val datestamp: String,
    val pointsOfInterest: List<PointOfInterest>
)
