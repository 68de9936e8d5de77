/*
 * A floor location with its venue and building ids, an ordinal, beacons, named sections and a
 * center and radius. The fields are package-private and are set directly by the nested
 * deserializer. That deserializer reads the shared location keys through
 * DefaultLocation.deserialize and delegates beacons, sections and the center to Gson instances
 * configured with the matching adapters. Unknown names are skipped.
 */
package com.dorvomex.sdk.maps.implementation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dorvomex.sdk.maps.model.Beacon;
import com.dorvomex.sdk.maps.model.Floor;
import com.dorvomex.sdk.maps.model.LatLng;
import com.dorvomex.sdk.maps.model.Section;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultFloor extends DefaultLocation implements Floor {

    String venueId;
    Integer ordinal;
    String buildingId;
    List<Beacon> beacons;
    /**
     * Keyed by the member names of the JSON "sections" object, not by any id inside each section.
     */
    Map<String, Section> sections;
    /**
     * Boxed so an absent "radius" or "ordinal" stays null rather than zero.
     */
    Double radius;
    LatLng center;

    @Override
    public String getVenueId() {
        return venueId;
    }

    @Override
    public String getBuildingId() {
        return buildingId;
    }

    @Override
    public Integer getOrdinal() {
        return ordinal;
    }

    @Override
    public List<Beacon> getBeacons() {
        return beacons;
    }

    @Override
    public Section getSection(String sectionId) {
        // Returns null both when no sections were read and when the key is absent.
        return sections == null ? null : sections.get(sectionId);
    }

    @Override
    public LatLng getCenter() {
        return this.center;
    }

    @Override
    public Double getRadius() {
        return this.radius;
    }

    @Override
    public List<Section> getSections() {
        // Always returns a new list, empty when no sections were read. Its order follows the
        // HashMap values, which is not the JSON order.
        final List<Section> sectionList = new ArrayList<>();
        if (sections != null) {
            sectionList.addAll(sections.values());
        }
        return sectionList;
    }

    @Override
    public String toString() {
        return String.format("Floor: [%s ordinal: %s]", this.id, this.ordinal);
    }

    public static class DefaultFloorDeserializer extends TypeAdapter<DefaultFloor> {

        /**
         * Each member name of the object becomes a key and its value is parsed as a Section. For
         * example, {"a":{...},"b":{...}} gives a two-entry map. A repeated name keeps the later
         * value.
         */
        private Map<String, Section> readSections(JsonReader in) throws IOException {
            final Map<String, Section> sectionMap = new HashMap<>();
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Section.class, new Section.SectionDeserializer())
                    .create();
            in.beginObject();
            while(in.hasNext()) {
                String sectionName = in.nextName();
                Section section = gson.fromJson(in, Section.class);
                sectionMap.put(sectionName, section);
            }
            in.endObject();
            return sectionMap;
        }

        /**
         * Parses the array with the registered beacon adapter. Arrays.asList returns a fixed-size
         * list backed by that array, so add or remove on getBeacons() throws
         * UnsupportedOperationException.
         */
        private List<Beacon> readBeacons(JsonReader in) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Beacon.class, new Beacon.BeaconDeserializer())
                    .create();
            final Beacon[] beaconArray = gson.fromJson(in, Beacon[].class);
            return Arrays.asList(beaconArray);
        }

        /**
         * Parses one LatLng value with the registered LatLng adapter, consuming it from the shared
         * reader.
         */
        private LatLng readLatLng(JsonReader in) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(LatLng.class, new LatLng.LatLngDeserializer())
                    .create();
            return gson.fromJson(in, LatLng.class);
        }

        @Override
        public DefaultFloor read(JsonReader in) throws IOException {
            final DefaultFloor defaultFloor = new DefaultFloor();

            in.beginObject();
            while(in.hasNext()) {
                String name = in.nextName();

                if (DefaultLocation.deserialize( in, name, defaultFloor )) {
                    continue;
                }

                if (name.equals("beacons")) {
                    defaultFloor.beacons = readBeacons(in);
                }
                else if (name.equals("buildingId")) {
                    defaultFloor.buildingId = in.nextString();
                }
                else if (name.equals("ordinal")) {
                    // nextInt throws if the ordinal cannot be read as an int, for example 1.5.
                    defaultFloor.ordinal = in.nextInt();
                }
                else if (name.equals("sections")) {
                    defaultFloor.sections = readSections(in);
                }
                else if (name.equals("venueId")) {
                    defaultFloor.venueId = in.nextString();
                }
                else if (name.equals("center")) {
                    defaultFloor.center = readLatLng(in);
                }
                else if (name.equals("radius")) {
                    // nextDouble accepts integral JSON numbers too, so a radius of 25 becomes
                    // 25.0.
                    defaultFloor.radius = in.nextDouble();
                }
                else {
                    // Skipping consumes nested values too, keeping the reader on the next name.
                    in.skipValue();
                }
            }
            in.endObject();
            return defaultFloor;
        }

        @Override
        public void write(JsonWriter out, DefaultFloor value) throws IOException {
            // Always throws, so this adapter can only deserialize.
            throw new IOException("Shouldn't get here");
        }

    }

}
