package com.dorvomex.sdk.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * POJO for Position of the route starting and ending markers from the route response
 */

public class Position {
    /**
     * Reserved term used when the route's startPosition is set to the current location
     */
    public static final String CURRENT_LOCATION_RESERVED_TERM = "Current Location";

    /**
     * These annotations are not enforced at runtime. The no-arg constructor, the deserializer and
     * the Builder can all leave these fields null.
     */
    @NonNull
    private String venueId;
    @NonNull
    private String buildingId;
    @NonNull
    private String floorId;
    @Nullable
    private String sectionId;
    @NonNull
    private String name;
    @Nullable
    private Integer floorOrdinal;
    @NonNull
    private LatLng latLng;
    @Nullable
    private Double heading;
    @Nullable
    private Double errorRadius;
    @Nullable
    private String poiId;
    /**
     * A primitive boolean can never be null, whatever the annotation says. It defaults to false.
     */
    @Nullable
    private boolean isAfterSecurity;
    @Nullable
    @SerializedName("nearAirport")
    private boolean isNearAirport;
    @Nullable
    private boolean isCurrentLocation = false;


    /**
     * PositionDeserializer uses this constructor. Every reference field starts null and every
     * boolean starts false.
     */
    public Position() {
    }

    /**
     * Used by {@link Position.Builder}
     */
    public Position(@NonNull String name,
             @NonNull String venueId,
             @NonNull String buildingId,
             @NonNull String floorId,
             @Nullable String sectionId,
             @Nullable Integer floorOrdinal,
             @NonNull LatLng latLng,
             @Nullable Double errorRadius,
             @Nullable Double heading) {
        // This overload does not set poiId or isCurrentLocation, so they stay null and false.
        this.name = name;
        this.venueId = venueId;
        this.buildingId = buildingId;
        this.floorId = floorId;
        this.sectionId = sectionId;
        this.floorOrdinal = floorOrdinal;
        this.latLng = latLng;
        this.heading = heading;
        this.errorRadius = errorRadius;
    }

    /**
     * Used by {@link Position.Builder}
     */
    public Position(@NonNull String name,
             @NonNull String venueId,
             @NonNull String buildingId,
             @NonNull String floorId,
             @Nullable String sectionId,
             @Nullable Integer floorOrdinal,
             @NonNull LatLng latLng,
             @Nullable Double errorRadius,
             @Nullable Double heading,
             @Nullable String poiId,
             @Nullable boolean isCurrentLocation) {
        // isAfterSecurity and isNearAirport are not parameters, so any Position built here has
        // both set to false.
        this.name = name;
        this.venueId = venueId;
        this.buildingId = buildingId;
        this.floorId = floorId;
        this.sectionId = sectionId;
        this.floorOrdinal = floorOrdinal;
        this.latLng = latLng;
        this.heading = heading;
        this.errorRadius = errorRadius;
        this.poiId = poiId;
        this.isCurrentLocation = isCurrentLocation;
    }

    @Override
    public String toString() {
        return String.format("Position: [Venue: %s, Building: %s, Floor: %s, Lat/Lng: %s]", venueId, buildingId, floorId, latLng);
    }

    /**
     * Return the buildingId
     *
     * @return the buildingId
     */
    @Nullable
    public String getBuildingId() {
        return buildingId;
    }

    /**
     * Return the floorId
     *
     * @return the floorId
     */
    @Nullable
    public String getFloorId() {
        return floorId;
    }

    /**
     * Returns the sectionId
     *
     * @return the sectionId
     */
    @Nullable
    public String getSectionId() {
        return sectionId;
    }

    /**
     * Returns the ordinal position of the floor
     *
     * @return the floor ordinal
     */
    @Nullable
    public Integer getFloorOrdinal() {
        return floorOrdinal;
    }

    public boolean isAfterSecurity() {
        return isAfterSecurity;
    }

    /**
     * Note: This method has been renamed to {@link #isNearVenue()}
     * We recommend that you start using that method instead.
     *
     * @return Whether or not this Position is near the airport.
     */
    @Nullable
    @Deprecated
    public boolean isNearAirport() {
        // This delegates, so both methods always report the same field.
        return isNearVenue();
    }

    /**
     * @return Whether or not this Position is near the airport.
     */
    @Nullable
    public boolean isNearVenue() {
        return this.isNearAirport;
    }

    /**
     * Returns the LatLng of the Position
     *
     * @return LatLng coordinates
     */
    @Nullable
    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * Returns the name of the position
     *
     * @return Name of the position
     */
    @NonNull
    public String getName() {
        return name;
    }

    /**
     * Returns the error radius of the position
     *
     * @return The error radius of the position
     */
    @NonNull
    public Double getErrorRadius() {
        return errorRadius;
    }

    /**
     * Returns the heading value
     *
     * @return The heading of the position
     */
    @Nullable
    public Double getHeading() {
        return heading;
    }

    /**
     * Returns the venueId
     *
     * @return the venue id
     */
    @Nullable
    public String getVenueId() {
        return venueId;
    }

    /**
     * Returns the poiId
     *
     * @return the poiId if available and null if it's not set
     */
    @Nullable
    public String getPoiId() {
        return poiId;
    }

    /**
     * Returns whether this Position represents the user's current location
     *
     * @return true if current location, false otherwise
     */
    @Nullable
    public boolean getIsCurrentLocation() {
        return isCurrentLocation;
    }

    /**
     * Sets whether this Position represents the user's current location
     *
     * @param isCurrentLocation whether this Position is the current location
     */
    public void setIsCurrentLocation(boolean isCurrentLocation) {
        // This is the only public setter on Position.
        this.isCurrentLocation = isCurrentLocation;
    }

    /**
     * Deserializer for Position POJO
     */
    public static class PositionDeserializer extends TypeAdapter<Position> {

        @Override
        public void write(final JsonWriter out, final Position value) throws IOException {
            // This adapter only reads. Writing a Position through it always throws IOException.
            throw new IOException("Shouldn't get here");
        }

        @Override
        public Position read(final JsonReader reader) throws IOException {

            // Keys without a case, including "isCurrentLocation", are skipped,
            // so that boolean keeps false.
            Position position = new Position();
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "name":
                        position.name = reader.nextString();
                        break;
                    case "venueId":
                        position.venueId = reader.nextString();
                        break;
                    case "buildingId":
                        position.buildingId = reader.nextString();
                        break;
                    case "floorId":
                        position.floorId = reader.nextString();
                        break;
                    case "sectionId":
                        position.sectionId = reader.nextString();
                        break;
                    case "floorOrdinal":
                        // The value is autoboxed into an Integer. If the key is absent,
                        // floorOrdinal stays null.
                        position.floorOrdinal = reader.nextInt();
                        break;
                    case "isAfterSecurity":
                        position.isAfterSecurity = reader.nextBoolean();
                        break;
                    case "nearAirport":
                        position.isNearAirport = reader.nextBoolean();
                        break;
                    case "latLng":
                        // readLatLng consumes the whole nested latLng value, so the loop resumes
                        // at the next key.
                        position.latLng = readLatLng(reader);
                        break;
                    case "poiId":
                        position.poiId = reader.nextString();
                        break;
                    case "heading":
                        position.heading = reader.nextDouble();
                        break;
                    case "errorRadius":
                        position.errorRadius = reader.nextDouble();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            // This consumes the closing brace, which leaves the caller's reader just past this
            // Position.
            reader.endObject();
            return position;
        }

        private LatLng readLatLng(JsonReader reader) {
            // Each call builds a new Gson so that LatLng.LatLngDeserializer parses the nested
            // value. fromJson reads one value from the shared reader.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(LatLng.class, new LatLng.LatLngDeserializer())
                    .create();
            return gson.fromJson(reader, LatLng.class);
        }
    }

    /**
     * Builder class for instantiating a {@link Position} object
     */
    public static class Builder {
        @Nullable
        private String venueId;
        @Nullable
        private String buildingId;
        @Nullable
        private String floorId;
        @Nullable
        private String sectionId;
        @Nullable
        private String name;
        @Nullable
        private String poiId;
        @Nullable
        private Integer floorOrdinal;
        @Nullable
        private LatLng latLng;
        @Nullable
        private Double errorRadius;
        @Nullable
        private Double heading;
        @Nullable
        private boolean isCurrentLocation;
        private boolean isAfterSecurity;
        private boolean isNearAirport;

        public Builder() {
        }

        /**
         * Constructor for Builder which takes in an existing {@link Position} and creates a Builder
         * from its properties.
         *
         * @param position {@link Position}
         */
        public Builder(Position position) {
            // Only references are copied, so the LatLng instance is shared with the source
            // Position. isAfterSecurity and isNearAirport are carried over as well.
            this.name = position.name;
            this.venueId = position.venueId;
            this.buildingId = position.buildingId;
            this.floorId = position.floorId;
            this.sectionId = position.sectionId;
            this.poiId = position.poiId;
            this.floorOrdinal = position.floorOrdinal;
            this.latLng = position.latLng;
            this.errorRadius = position.errorRadius;
            this.heading = position.heading;
            this.poiId = position.poiId;
            this.isCurrentLocation = position.isCurrentLocation;
            this.isAfterSecurity = position.isAfterSecurity;
            this.isNearAirport = position.isNearAirport;
        }

        /**
         * Constructs a {@link Position} based on the configuration of the {@link Position.Builder}.
         * Can be used directly and as many times as needed
         *
         * @return {@link Position} object
         */
        public Position createPosition() {
            // Nothing is validated, so null required fields pass straight through. Each call
            // returns a new Position holding the builder's current values, and the builder can be
            // changed and reused.
            Position position = new Position(name, venueId, buildingId, floorId, sectionId, floorOrdinal, latLng, errorRadius, heading, poiId, isCurrentLocation);
            position.isAfterSecurity = isAfterSecurity;
            position.isNearAirport = isNearAirport;
            return position;
        }

        /**
         * @param buildingId the buildingId to set on the Position object
         * @return {@link Position.Builder}
         */
        public Builder buildingId(@NonNull String buildingId) {
            // @NonNull is not checked here, and a null is stored as given. The same holds for the
            // other setters.
            this.buildingId = buildingId;
            return this;
        }

        /**
         * @param floorId the floorId to set on the Position object
         * @return {@link Position.Builder}
         */
        public Builder floorId(@NonNull String floorId) {
            this.floorId = floorId;
            return this;
        }

        /**
         * @param floorOrdinal the floor ordinal to set on the Position object
         * @return {@link Position.Builder}
         */
        public Builder
        floorOrdinal(@Nullable Integer floorOrdinal) {
            this.floorOrdinal = floorOrdinal;
            return this;
        }

        /**
         * @param latLng the LatLng to set on the Position object
         * @return {@link Position.Builder}
         */
        public Builder latLng(@NonNull LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        /**
         * @param name the name to set on the Position Object
         * @return {@link Position.Builder}
         */
        public Builder name(@NonNull String name) {
            this.name = name;
            return this;
        }

        /**
         * Sets the sectionId on the Position object. This value can be null, so it doesn't throw on null
         *
         * @param sectionId the section id
         * @return {@link Position.Builder}
         */
        public Builder sectionId(@Nullable String sectionId) {
            this.sectionId = sectionId;
            return this;
        }

        /**
         * @param venueId the venue id
         * @return {@link Position.Builder}
         */
        public Builder venueId(@NonNull String venueId) {
            this.venueId = venueId;
            return this;
        }

        /**
         * @param errorRadius the error radius to set on the Position object
         * @return {@link Position.Builder}
         */
        public Builder errorRadius(@NonNull Double errorRadius) {
            this.errorRadius = errorRadius;
            return this;
        }

        /**
         * @param heading sets the heading
         * @return {@link Position.Builder}
         */
        public Builder heading(@Nullable Double heading) {
            this.heading = heading;
            return this;
        }

        /**
         * @param poiId the poiId to set on the Position object
         * @return {@link Position.Builder}
         */
        public Builder poiId(@NonNull String poiId) {
            this.poiId = poiId;
            return this;
        }

        /**
         * @param isCurrentLocation whether or not this Position represents the user's current location
         * @return {@link Position.Builder}
         */
        public Builder isCurrentLocation(boolean isCurrentLocation) {
            this.isCurrentLocation = isCurrentLocation;
            return this;
        }
    }
}
