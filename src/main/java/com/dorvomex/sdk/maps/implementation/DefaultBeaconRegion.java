/*
 * Holds a beacon region's UUID and major and minor ids as read from JSON by the nested
 * TypeAdapter. Reading fills only the three known keys and skips the rest, and writing always
 * throws.
 */
package com.dorvomex.sdk.maps.implementation;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dorvomex.sdk.maps.model.BeaconRegion;

import java.io.IOException;

public class DefaultBeaconRegion implements BeaconRegion {

    private String uuid;
    /**
     * Integer rather than int, so an id absent from the JSON stays null instead of becoming 0.
     */
    private Integer majorId;
    private Integer minorId;

    @Override
    public String getUuid() {
        return this.uuid;
    }

    @Override
    public Integer getMajorId() {
        return this.majorId;
    }

    @Override
    public Integer getMinorId() {
        return this.minorId;
    }

    public static class DefaultBeaconRegionDeserializer extends TypeAdapter<DefaultBeaconRegion> {
        @Override
        public void write(JsonWriter out, DefaultBeaconRegion value) throws IOException {
            // Always throws, so this adapter can only deserialize.
            throw new IOException("Shouldn't get here");
        }

        @Override
        public DefaultBeaconRegion read(JsonReader in) throws IOException {
            // Fields whose keys are missing from the object remain null.
            final DefaultBeaconRegion defaultBeaconRegion = new DefaultBeaconRegion();

            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // Matching is exact and case-sensitive. Names other than the three listed are
                // passed to in.skipValue() and not stored.
                switch (name) {
                    case "uuid":
                        defaultBeaconRegion.uuid = in.nextString();
                        break;
                    case "majorId":
                        // nextInt throws if the value cannot be read as an int, for example 1.5.
                        defaultBeaconRegion.majorId = in.nextInt();
                        break;
                    case "minorId":
                        defaultBeaconRegion.minorId = in.nextInt();
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return defaultBeaconRegion;
        }
    }
}
