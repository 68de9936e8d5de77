/*
 * Pairs a point of interest with its distance from a reference location and orders such pairs by
 * that distance, ascending.
 */
package app.geofence;

import com.rallazo.domain.model.notification.PointOfInterest;

public class RankedPointOfInterest implements Comparable<RankedPointOfInterest> {
    private final float distance;
    private final PointOfInterest interest;

    public RankedPointOfInterest(PointOfInterest pointOfInterest, float distance) {
        this.interest = pointOfInterest;
        this.distance = distance;
    }

    @Override
    public int compareTo(RankedPointOfInterest rankedPointOfInterest) {
        // Float.compare gives a total order, including NaN, so Collections.sort in GeofenceBuilder
        // always puts the smallest distance first.
        return Float.compare(this.distance, rankedPointOfInterest.getDistance());
    }

    public float getDistance() {
        return this.distance;
    }

    public String getId() {
        return this.interest.getId();
    }

    public double getLatitude() {
        return this.interest.getLatitude();
    }

    public double getLongitude() {
        return this.interest.getLongitude();
    }

    public float getRadius() {
        // The radius is narrowed to float so it can be subtracted from the float distance.
        return (float) this.interest.getRadius();
    }

    public float getDistanceFromEdge() {
        // Example: distance 500 and radius 200 give 300; distance 150 and radius 200 give -50,
        // meaning the reference location lies inside the circle.
        return this.distance - getRadius();
    }
}
