/*
 * Holds one beacon record read from JSON: its identifiers, major and minor numbers, signal
 * strength and map position. The nested Gson TypeAdapter fills a new Beacon field by field from a
 * single JSON object and combines the separate latitude and longitude keys into one LatLng. It can
 * only read; writing throws.
 */
package com.dorvomex.sdk.maps.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class Beacon {

    private String uuid;
    private String floorId;
    private String buildingId;
    private String venueId;
    private int majorId;
    private int minorId;
    private int rssi;
    /**
     * Set only by the deserializer below. A Beacon made with the implicit constructor has null
     * here.
     */
    private LatLng position;

    public String getUuid() {
        return uuid;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getVenueId() {
        return venueId;
    }

    public int getMajorId() {
        return majorId;
    }

    public int getMinorId() {
        return minorId;
    }

    public int getRssi() {
        return rssi;
    }

    public LatLng getPosition() {
        return position;
    }

    public static class BeaconDeserializer extends TypeAdapter<Beacon> {

        @Override
        public void write(final JsonWriter out, final Beacon value) throws IOException {
            // Writing is not supported: toJson on a Gson instance using this adapter fails with
            // this exception.
            throw new IOException("Shouldn't get here");
        }

        @Override
        public Beacon read(final JsonReader reader) throws IOException {
            Beacon beacon = new Beacon();
            // Both default to 0.0, so a missing key still yields a position. For example, JSON
            // with only latitude 1.5 passes 1.5 and 0.0 to LatLng.
            Double latDouble = 0.0;
            Double lngDouble = 0.0;
            reader.beginObject();
            while (reader.hasNext()) {
                // Keys may come in any order, and a repeated key overwrites the earlier value. A
                // JSON null on a handled key makes the matching next* call throw rather than store
                // null.
                switch (reader.nextName()) {
                    case "uuid":
                        beacon.uuid = reader.nextString();
                        break;
                    case "floorId":
                        beacon.floorId = reader.nextString();
                        break;
                    case "buildingId":
                        beacon.buildingId = reader.nextString();
                        break;
                    case "venueId":
                        beacon.venueId = reader.nextString();
                        break;
                    case "majorId":
                        beacon.majorId = reader.nextInt();
                        break;
                    case "minorId":
                        beacon.minorId = reader.nextInt();
                        break;
                    case "rssi":
                        beacon.rssi = reader.nextInt();
                        break;
                    case "latitude":
                        latDouble = reader.nextDouble();
                        break;
                    case "longitude":
                        lngDouble = reader.nextDouble();
                        break;
                    default:
                        // Unknown keys are skipped whole, nested values included, so the reader
                        // lines up on the next name.
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // Built after the loop because latitude and longitude may appear in either order.
            beacon.position = new LatLng(latDouble, lngDouble);
            return beacon;
        }
    }
}
