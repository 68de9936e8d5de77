/*
 * Holds one section record: its name and the ids that place it within a floor, building and venue.
 * The nested Gson TypeAdapter reads a single JSON object into a new Section, copying the
 * recognised string keys and skipping the others. Writing throws.
 */
package com.dorvomex.sdk.maps.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * POJO for a Section
 */

public class Section {

    /**
     * "id" and "sectionId" are read into separate fields, and neither is filled from the other, so
     * either may be null alone.
     */
    private String id;
    private String name;
    private String floorId;
    private String buildingId;
    private String venueId;
    private String sectionId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getBuildingId() { return buildingId; }

    public String getVenueId() { return venueId; }

    public String getSectionId() { return sectionId; }


    public static class SectionDeserializer extends TypeAdapter<Section> {

        @Override
        public void write(final JsonWriter out, final Section value) throws IOException {
            // Serialization is not offered; any toJson of a Section through this adapter throws.
            throw new IOException("Shouldn't get here");
        }

        @Override
        public Section read(final JsonReader reader) throws IOException {

            Section section = new Section();
            reader.beginObject();

            while (reader.hasNext()) {
                // Keys may come in any order, and a repeated key keeps its last value. A JSON null
                // on a handled key makes nextString throw.
                switch (reader.nextName()) {
                    case "name":
                        section.name = reader.nextString();
                        break;
                    case "id":
                        section.id = reader.nextString();
                        break;
                    case "floorId":
                        section.floorId = reader.nextString();
                        break;
                    case "buildingId":
                        section.buildingId = reader.nextString();
                        break;
                    case "venueId":
                        section.venueId = reader.nextString();
                        break;
                    case "sectionId":
                        section.sectionId = reader.nextString();
                        break;
                    default:
                        // Unrecognised keys are skipped whole, nested objects included, so the
                        // reader stays aligned.
                        reader.skipValue();
                        break;
                }
            }

            reader.endObject();
            return section;
        }
    }

}
