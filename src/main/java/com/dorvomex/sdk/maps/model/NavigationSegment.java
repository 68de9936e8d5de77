/*
 * Models one step of a route response: display texts, an icon name, timing, floor change and
 * closure state. The nested Gson TypeAdapter reads an outer JSON object whose segment fields sit
 * under a wrapping "__mvcobject" key. It copies the recognised inner keys into a new segment and
 * skips every other outer key. Writing is not supported and throws. toString gives type, level
 * difference and estimated time for logging.
 */
package com.dorvomex.sdk.maps.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Locale;

/**
 * POJO for the segments of the route response
 */

public class NavigationSegment {

    private String icon;
    private String primaryText;
    private String secondaryText;
    /**
     * Filled from "distance" by the deserializer and stays null when that key is absent.
     */
    private Double distance;
    private Double estimatedTime;
    /**
     * This is a primitive, so it reads 0 when the key is absent, while the boxed Double, Boolean
     * and String fields stay null.
     */
    private int levelDifference;
    private String type;
    /**
     * The deserializer never assigns this, so segments it reads return null from getPosition().
     */
    private Position position;
    private Boolean isTemporarilyClosed;
    private String segmentClosedText;
    private String estimatedTimeText;

    public String getIcon() {
        return icon;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public Position getPosition() {
        return position;
    }

    public Double getEstimatedTime() { return estimatedTime; }

    public int getLevelDifference() {
        return levelDifference;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns null when the JSON omitted the flag, so unboxing the result directly into a boolean
     * would throw.
     */
    public Boolean getIsTemporarilyClosed() {
        return isTemporarilyClosed;
    }

    public String getSegmentClosedText() {
        return segmentClosedText;
    }

    public String getEstimatedTimeText() {
        return estimatedTimeText;
    }

    @Override
    public String toString() {
        // Locale.US keeps the decimal point as '.', so 12.5 prints as 12.500000 on any device
        // locale. super.toString() appends the class name and identity hash.
        return String.format(Locale.US, "NavigationSegment: [type: %s levelDifference: %d estimatedTime: %f %s", type, levelDifference, estimatedTime,
                super.toString());
    }

    public static class NavigationSegmentDeserializer extends TypeAdapter<NavigationSegment> {

        @Override
        public void write(final JsonWriter out, final NavigationSegment value) throws IOException {
            // Serialization is not offered; any toJson call for this type fails here.
            throw new IOException("Shouldn't get here");
        }

        @Override
        public NavigationSegment read(final JsonReader reader) throws IOException {
            NavigationSegment segment = new NavigationSegment();

            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    // Segment data is read only inside this wrapper. The same keys at the outer
                    // level fall to the default branch and are skipped.
                    case "__mvcobject":
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.nextName()) {
                                case "type":
                                    segment.type = reader.nextString();
                                    break;
                                case "primaryText":
                                    segment.primaryText = reader.nextString();
                                    break;
                                case "secondaryText":
                                    segment.secondaryText = reader.nextString();
                                    break;
                                case "icon":
                                    segment.icon = reader.nextString();
                                    break;
                                case "levelDifference":
                                    // nextInt throws NumberFormatException for a fractional value
                                    // such as 1.5, so levelDifference must arrive as a whole
                                    // number.
                                    segment.levelDifference = reader.nextInt();
                                    break;
                                case "estimatedTime":
                                    segment.estimatedTime = reader.nextDouble();
                                    break;
                                case "distance":
                                    segment.distance = reader.nextDouble();
                                    break;
                                case "isTemporarilyClosed":
                                    segment.isTemporarilyClosed = reader.nextBoolean();
                                    break;
                                case "estimatedTimeText":
                                    segment.estimatedTimeText = reader.nextString();
                                    break;
                                case "segmentClosedText":
                                    segment.segmentClosedText = reader.nextString();
                                    break;
                                default:
                                    reader.skipValue();
                                    break;
                            }
                        }
                        // Closing the inner object before the break returns the reader to the
                        // outer object, so its remaining keys can be read or skipped.
                        reader.endObject();
                        break;
                    default:
                        // Skips any outer key other than the wrapper, including nested objects,
                        // and keeps the outer loop aligned.
                        reader.skipValue();
                }
            }
            reader.endObject();
            return segment;
        }

        private LatLng readLatLng(JsonReader reader) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(LatLng.class, new LatLng.LatLngDeserializer())
                    .create();
            return gson.fromJson(reader, LatLng.class);
        }
    }
}
