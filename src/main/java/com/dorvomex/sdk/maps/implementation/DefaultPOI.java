/*
 * Holds one point of interest read from JSON and exposes it through the POI interface, with
 * location fields handled by the DefaultLocation superclass. The nested DefaultPOIDeserializer
 * fills the private fields: it walks the object key by key, lets DefaultLocation's deserialize
 * claim a key first, and otherwise sets the matching field. Nested values go to small reader
 * helpers, and to separate Gson instances for operating hours and position. Icon, image, logo and
 * additional-image paths are turned into asset names or URLs while reading and kept in transient
 * fields. A few getters derive values, such as security-checkpoint status and amenities from
 * additionalAttributes.
 */
package com.dorvomex.sdk.maps.implementation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dorvomex.sdk.configuration.Logger;
import com.dorvomex.sdk.maps.model.OperatingHours;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.WeeklyOperatingHours;
import com.dorvomex.sdk.utility.Images;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultPOI extends DefaultLocation implements POI {

    /**
     * Log tag for the warnings written by the attribute readers.
     */
    private static final String TAG = "DefaultPOI";

    private String airport;
    private String gate;
    private String icon;
    private String image;
    private String logo;
    private List<String> tags;
    private List<String> displayTags;
    private List<String> additionalImages;
    private Map<String, Object> displayProperties;
    private Map<String, Object> dynamicContent;
    private WeeklyOperatingHours operatingHours;
    private Position position;
    /**
     * Filled from the JSON key terminal and returned by both getBuilding and the deprecated
     * getTerminal.
     */
    private String terminal;
    private String url;
    private String description;
    private Map<String, Object> additionalAttributes;
    /**
     * Read from a top-level radius key; zero when the key is absent.
     */
    private double radius;
    private boolean noDirections;
    /**
     * Explicitly false, the same as a missing isTemporarilyClosed key leaves it.
     */
    private boolean isTemporarilyClosed = false;
    /**
     * Zero when the JSON has no queueTime; timeIsReal likewise stays false without its key.
     */
    private int queueTime;
    private boolean timeIsReal;
    /**
     * The transient fields are derived during read from icon, image, logo and additionalImages,
     * and Gson's reflective handling skips transient fields.
     */
    private transient String iconAssetFileName;
    private transient String imageUrl;
    private transient String logoUrl;
    private transient List<String> additionalImageUrls;
    /**
     * Starts empty rather than null, so getUrlDisplay gives an empty string when the JSON has no
     * urlDisplay key.
     */
    private String urlDisplay = "";

    @Override
    @Deprecated
    public String getAirport() {
        return airport;
    }

    /**
     * @deprecated Use {@link #getBuilding()} instead.
     */
    @Override
    @Deprecated
    public String getTerminal() { return getBuilding(); }

    @Override
    public String getGate() {
        return gate;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public String getIconAssetFileName() { return iconAssetFileName; }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getUrlDisplay() { return urlDisplay; }

    @Override
    public Map<String, Object> getAdditionalAttributes() {
        return additionalAttributes;
    }

    @Override
    public Map<String, Object> getDynamicContent() {
        return dynamicContent;
    }

    @Override
    public Map<String, Object> getDisplayProperties() {
        return displayProperties;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getLogoUrl() {
        return logoUrl;
    }

    @Override
    public String getBuilding() {
        return terminal;
    }

    @Override
    public List<String> getTags() {
        return tags;
    }

    @Override
    public List<String> getDisplayTags() {
        return displayTags;
    }

    @Override
    public List<String> getAdditionalImages() {
        return additionalImages;
    }

    @Override
    public List<String> getAdditionalImageUrls() {
        return additionalImageUrls;
    }

    @Override
    public List<OperatingHours> getOperatingHours() {
        // Returns null when the JSON had no operatingHours key.
        return operatingHours == null ? null : operatingHours.getOperatingHours();
    }

    @Override
    public WeeklyOperatingHours getWeeklyOperatingHours() {
        return operatingHours;
    }

    @Override
    public Position getPosition() { return position; }

    @Override
    public double getRadius() {
        return radius;
    }

    @Override
    public String getLogo() {
        return logo;
    }

    @Override
    public boolean getNoDirections() {
        return noDirections;
    }

    @Override
    public boolean getIsTemporarilyClosed() { return isTemporarilyClosed;}

    @Override
    public int getQueueTime() {
        return queueTime;
    }

    @Override
    public boolean getTimeIsReal() {
        return timeIsReal;
    }

    @Override
    public boolean getIsSecurityCheckpoint() {
        // Under this key readAdditionalAttributes stores only strings: JSON strings as they are,
        // and an empty string for other value types. Boolean.valueOf ignores case, so "TRUE" gives
        // true, while "yes" or "" give false.
        if (additionalAttributes != null && additionalAttributes.containsKey("isSecurityCheckpoint")) {
            String isSecurityCheckpoint = (String)additionalAttributes.get("isSecurityCheckpoint");
            return Boolean.valueOf(isSecurityCheckpoint);
        }
        return false;
    }

    @Override
    public String[] getAmenities() {
        // Stays an empty array when there is no amenity attribute.
        String[] amenities = {};
        Map<String, Object> additionalAttributes = getAdditionalAttributes();
        if (additionalAttributes != null && additionalAttributes.containsKey("amenity")) {
            String amenitiesDelimited = (String)additionalAttributes.get("amenity");
            // The pipe is escaped because split takes a regex. For example, "wifi|lounge" gives
            // {"wifi", "lounge"}, and an empty value gives one empty string.
            amenities = amenitiesDelimited.split("\\|");
        }
        return amenities;
    }

    @Override
    public String toString() {
        // id is the field inherited from DefaultLocation; a null terminal, gate or position prints
        // as "null".
        return String.format("POI: [Name: %s PoiId: %s Terminal: %s Gate: %s Category: %s %s]",
                this.getName(),
                this.id,
                this.terminal,
                this.gate,
                this.getCategory(),
                this.position
        );
    }

    private static final class LatLngBounds {
        private double radius;

        /**
         * Reads one JSON object and keeps only a numeric radius, skipping every other key;
         * {"radius": 25, "unit": "m"} yields radius 25.0.
         */
        private static LatLngBounds deserialize(JsonReader reader) throws IOException {
            LatLngBounds distance = new LatLngBounds();
            reader.beginObject();
            while(reader.hasNext()) {
                String name = reader.nextName();
                if(name.equals("radius")) {
                    distance.radius = reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return distance;
        }
    }

    /**
     * Gson TypeAdapter that builds a DefaultPOI from one JSON object; it only reads, and write
     * always throws.
     */
    public static class DefaultPOIDeserializer extends TypeAdapter<POI> {

        /**
         * Expects a JSON array of strings such as ["a","b"]. nextString returns a number element
         * as its text, but throws on a nested object, array or null.
         */
        private List<String> readStringList(JsonReader reader) throws IOException {
            List<String> list = new ArrayList<>();
            reader.beginArray();
            while(reader.hasNext()) {
                list.add(reader.nextString());
            }
            reader.endArray();
            return list;
        }

        /**
         * Strings are kept as they are and otherSecurityLanes becomes a list of maps. Any other
         * token type is logged, skipped and stored as an empty string, so every key seen ends up
         * in the map.
         */
        private Map<String, Object> readAdditionalAttributes(JsonReader reader) throws IOException {
            Map<String, Object> values = new HashMap<>();
            reader.beginObject();
            while(reader.hasNext()) {
                String name = reader.nextName();
                Object value;
                switch(name) {
                    case "otherSecurityLanes":
                        value = readOtherSecurityLanes(reader);
                        break;
                    default:
                        JsonToken nextObject = reader.peek();
                        if (JsonToken.STRING.equals(nextObject)) {
                            value = reader.nextString();
                        } else {
                            Logger.warning(TAG,"Unexpected additional attribute key=[" + name + "] nextObject=[" + nextObject.toString() + "]");
                            reader.skipValue();
                            value = "";
                        }
                }
                values.put(name, value);
            }
            reader.endObject();
            return values;
        }

        /**
         * Reads an array of objects in which poiId and securityLane keep their string values and
         * any other key is logged and stored as an empty string;
         * [{"poiId":"p1","securityLane":"A"}] gives one map holding both keys.
         */
        private List<Map<String, String>> readOtherSecurityLanes(JsonReader reader) throws IOException {
            List<Map<String, String>> value;
            value = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                reader.beginObject();
                Map<String, String> element = new HashMap<>();
                while(reader.hasNext()) {
                    String key = reader.nextName();
                    String elementValue;
                    switch (key) {
                        case "poiId":
                            elementValue = reader.nextString();
                            break;
                        case "securityLane":
                            elementValue = reader.nextString();
                            break;
                        default:
                            Logger.warning(TAG,"Unexpected key in an element of otherSecurityLanes, key=[" + key + "] nextObject=[" + reader.peek() + "]");
                            reader.skipValue();
                            elementValue = "";
                    }
                    element.put(key, elementValue);
                }
                value.add(element);
                reader.endObject();
            }
            reader.endArray();
            return value;
        }

        /**
         * Uses a throwaway Gson with the WeeklyOperatingHours deserializer registered; fromJson
         * reads just the next value from the shared reader, so the outer loop resumes at the
         * following key.
         */
        private WeeklyOperatingHours readOperatingHours(JsonReader reader) {
            Gson gsonOperatingHours = new GsonBuilder()
                    .registerTypeAdapter(WeeklyOperatingHours.class, new WeeklyOperatingHours.WeeklyOperatingHoursDeserializer())
                    .create();
            WeeklyOperatingHours operatingHours = gsonOperatingHours.fromJson(reader, WeeklyOperatingHours.class);
            return operatingHours;
        }

        /**
         * Same pattern as readOperatingHours, with the Position deserializer registered on a fresh
         * Gson.
         */
        private Position readPosition(JsonReader reader) {
            Gson gsonPosition = new GsonBuilder()
                    .registerTypeAdapter(Position.class, new Position.PositionDeserializer())
                    .create();
            Position position = gsonPosition.fromJson(reader, Position.class);
            return position;
        }

        private static String imageAssetFileName(String relativeImagePath) {
            // Appends the relative path unchanged, e.g. "x.svg" becomes
            // "dorvomex/js-sdk/images/x.svg".
            return "dorvomex/js-sdk/images/" + relativeImagePath;
        }

        /**
         * Both URL helpers pass the relative path unchanged to Images.getImageURL.
         */
        private static String poiImageUrl(String relativeImagePath) {
            return Images.getImageURL(relativeImagePath); // TODO CLEANUP: Just inline this method?
        }

        private static String poiLogoUrl(String relativeImagePath) {
            return Images.getImageURL(relativeImagePath); // TODO CLEANUP: Just inline this method?
        }

        @Override
        public POI read(JsonReader reader) throws IOException {

            String name;
            // Fields absent from the JSON keep their defaults: null for objects, zero or false for
            // primitives, and an empty urlDisplay.
            DefaultPOI poi = new DefaultPOI();

            reader.beginObject();
            while (reader.hasNext()) {
                name = reader.nextName();
                // DefaultLocation gets the first look at each key, so any key it accepts never
                // reaches the branches below, even one that shares a name with a field here.
                if(deserialize(reader, name, poi)) {
                    // DefaultLocation consumed this
                } else if (name.equals("airport")) {
                    poi.airport = reader.nextString();
                } else if (name.equals("description")) {
                    poi.description = reader.nextString();
                } else if (name.equals("displayTags")) {
                    poi.displayTags = readStringList(reader);
                } else if (name.equals("additionalImages")) {
                    // Builds a parallel list of image URLs in the same order; two relative paths
                    // give two URLs at matching indexes.
                    poi.additionalImages = readStringList(reader);
                    if(poi.additionalImages != null) {
                        poi.additionalImageUrls = new ArrayList<>(poi.additionalImages.size());
                        for(String relativeImagePath : poi.additionalImages) {
                            poi.additionalImageUrls.add(poiImageUrl(relativeImagePath));
                        }
                    }
                } else if (name.equals("gate")) {
                    poi.gate = reader.nextString();
                } else if (name.equals("icon")) {
                    poi.icon = reader.nextString();
                    if(poi.icon != null) {
                        // The icon becomes a bundled asset path, while image and logo become URLs.
                        poi.iconAssetFileName = imageAssetFileName(poi.icon);
                    }
                } else if (name.equals("image")) {
                    poi.image = reader.nextString();
                    if(poi.image != null) {
                        poi.imageUrl = poiImageUrl(poi.image);
                    }
                } else if (name.equals("logo")) {
                    poi.logo = reader.nextString();
                    if(poi.logo != null) {
                        poi.logoUrl = poiLogoUrl(poi.logo);
                    }
                } else if (name.equals("displayProperties")) {
                    // Only sectionId (a string), showWindow and showMarker (booleans) keep their
                    // values; any other key has its value skipped but is still stored, mapped to
                    // null.
                    reader.beginObject();
                    Map<String, Object> displayProperties = new HashMap<>();
                    while (reader.hasNext()) {
                        {
                            String displayPropertyName = reader.nextName();
                            Object value;
                            switch(displayPropertyName) {
                                case "sectionId":
                                    value = reader.nextString();
                                    break;
                                case "showWindow":
                                    value = reader.nextBoolean();
                                    break;
                                case "showMarker":
                                    value = reader.nextBoolean();
                                    break;
                                default:
                                    value = null;
                                    reader.skipValue();
                            }
                            displayProperties.put(displayPropertyName, value);
                        }
                    }
                    reader.endObject();
                    poi.displayProperties = displayProperties;
                } else if (name.equals("dynamicContent")) {
                    // marketRank and propertyRank are read as ints and stored boxed; other keys
                    // are stored with null after their value is skipped.
                    reader.beginObject();
                    Map<String, Object> dynamicContent = new HashMap<>();
                    while (reader.hasNext()) {
                        {
                            String dynamicContentName = reader.nextName();
                            Object value;
                            switch(dynamicContentName) {
                                case "marketRank":
                                    value = reader.nextInt();
                                    break;
                                case "propertyRank":
                                    value = reader.nextInt();
                                    break;
                                default:
                                    value = null;
                                    reader.skipValue();
                            }
                            dynamicContent.put(dynamicContentName, value);
                        }
                    }
                    reader.endObject();
                    poi.dynamicContent = dynamicContent;
                } else if (name.equals("operatingHours")) {
                    poi.operatingHours = readOperatingHours(reader);
                } else if (name.equals("position")) {
                    poi.position = readPosition(reader);
                } else if (name.equals("tags")) {
                    poi.tags = readStringList(reader);
                } else if (name.equals("terminal")) {
                    poi.terminal = reader.nextString(); // building
                } else if (name.equals("url")) {
                    poi.url = reader.nextString();
                } else if (name.equals("urlDisplay")) {
                    poi.urlDisplay = reader.nextString();
                } else if (name.equals("additionalAttributes")) {
                    poi.additionalAttributes = readAdditionalAttributes(reader);
                } else if (name.equals("radius")) {
                    poi.radius = reader.nextDouble();
                } else if (name.equals("noDirections")) {
                    poi.noDirections = reader.nextBoolean();
                } else if (name.equals("isTemporarilyClosed")) {
                    poi.isTemporarilyClosed = reader.nextBoolean();
                } else if (name.equals("queueTime")) {
                    poi.queueTime = reader.nextInt();
                } else if (name.equals("timeIsReal")) {
                    poi.timeIsReal = reader.nextBoolean();
                } else {
                    // Unknown keys are ignored
                    reader.skipValue();
                }
            }
            // Closing the object leaves the reader just past this POI, so a caller can go on
            // reading, for example the next element of an array.
            reader.endObject();

            return poi;
        }

        @Override
        public void write(JsonWriter writer, POI value) throws IOException {
            // A POI can't be serialized through this adapter; any such attempt fails with this
            // exception.
            throw new IOException("Shouldn't get here");
        }
    }


}
