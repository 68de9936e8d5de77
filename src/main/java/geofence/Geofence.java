/*
 * Immutable circular geofence made of a center latitude and longitude, a radius, an id and an
 * expiration date. Instances come from the public constructor or from the nested Builder. Each
 * Builder setter returns the same builder for chaining, and build passes the builder's current
 * field values into a new Geofence. Equality and hashing cover all five fields. isExpired compares
 * the current time with the stored expiration date.
 */
package geofence;

import java.util.Date;
import java.util.Objects;

public class Geofence {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String id;
    private final Date expirationDate;

    public Geofence(double latitude, double longitude, float radius,
                    String id, Date expirationDate) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.id = id;
        this.expirationDate = expirationDate;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain Geofence, and the reverse also holds.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        Geofence geofence = (Geofence) object;

        // Double.compare and Float.compare treat NaN as equal to itself and 0.0 as different from
        // -0.0, unlike ==. This keeps equals consistent with the boxed values that Objects.hash
        // uses.
        return Double.compare(geofence.latitude, latitude) == 0 && Double.compare(geofence.longitude, longitude) == 0 &&
                Float.compare(geofence.radius, radius) == 0 && Objects.equals(id, geofence.id) &&
                Objects.equals(expirationDate, geofence.expirationDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude, radius, id, expirationDate);
    }

    /**
     * Returns a new {@link Builder} instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public boolean isExpired() {
        // Returns true only once the current moment is strictly after expirationDate. A null
        // expirationDate makes Date.after throw a NullPointerException.
        return new Date().after(expirationDate);
    }

    @Override
    public String toString() {
        return "LocalGeofence{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", radius=" + radius +
                ", id='" + id + '\'' +
                ", expirationDate=" + expirationDate +
                '}';
    }

    public static final class Builder {
        /**
         * Fields never set keep Java defaults: 0 for the coordinates and radius, and null for id
         * and expirationDate. As a result, build succeeds even if no setter was called.
         */
        private double latitude;
        private double longitude;
        private float radius;
        private String id;
        private Date expirationDate;

        /**
         * Private, so a builder can only be obtained through Geofence.builder().
         */
        private Builder() {
        }

        /**
         * Builds and returns a new Geofence instance.
         */
        public Geofence build() {
            return new Geofence(latitude, longitude, radius, id, expirationDate);
        }

        /**
         * Sets the expiration date.
         */
        public Builder setExpirationDate(Date expirationDate) {
            this.expirationDate = expirationDate;
            return this;
        }

        /**
         * Sets the identifier.
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Sets the latitude.
         */
        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        /**
         * Sets the longitude.
         */
        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        /**
         * Sets the radius.
         */
        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }
    }
}
