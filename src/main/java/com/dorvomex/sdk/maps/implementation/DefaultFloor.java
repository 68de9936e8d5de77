package com.dorvomex.sdk.maps.implementation;

import com.google.gson.Gson;
import com.google.gson.f;
import com.google.gson.s;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.c;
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

/**
 * Fields are package-private and set only by DefaultFloorDeserializer. Any field missing from the
 * JSON stays null.
 */
public class DefaultFloor extends DefaultLocation implements Floor {

    String venueId;
    Integer ordinal;
    String buildingId;
    List<Beacon> beacons;
    Map<String, Section> sections;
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

    /**
     * Returns null when no section has that id. Keys are the JSON member names from the "sections"
     * object.
     */
    @Override
    public Section getSection(String sectionId) {
        return sections.get(sectionId);
    }

    @Override
    public LatLng getCenter() {
        return this.center;
    }

    @Override
    public Double getRadius() {
        return this.radius;
    }

    /**
     * A new list on each call. Its order follows HashMap iteration and is not the JSON order.
     */
    @Override
    public List<Section> getSections() {
        final List<Section> sectionList = new ArrayList<>();
        sectionList.addAll(sections.values());
        return sectionList;
    }

    @Override
    public String toString() {
        // A missing ordinal prints as "null".
        return String.format("Floor: [%s ordinal: %s]", this.id, this.ordinal);
    }

    public static class DefaultFloorDeserializer extends s<DefaultFloor> {

        /**
         * Each member name becomes the key for its section. If a name repeats, the later section
         * replaces the earlier one.
         */
        private Map<String, Section> readSections(JsonReader in) throws IOException {
            final Map<String, Section> sectionMap = new HashMap<>();
            Gson gson = new f()
                    .a(Section.class, new Section.SectionDeserializer())
                    .b();
            in.c();
            while(in.e()) {
                String sectionName = in.g();
                Section section = gson.a(in, Section.class);
                sectionMap.put(sectionName, section);
            }
            in.d();
            return sectionMap;
        }

        private List<Beacon> readBeacons(JsonReader in) {
            Gson gson = new f()
                    .a(Beacon.class, new Beacon.BeaconDeserializer())
                    .b();
            final Beacon[] beaconArray = gson.a(in, Beacon[].class);
            // Arrays.asList gives a fixed-size list backed by the array. Callers of getBeacons get
            // UnsupportedOperationException on add or remove.
            return Arrays.asList(beaconArray);
        }

        private LatLng readLatLng(JsonReader in) {
            Gson gson = new f()
                    .a(LatLng.class, new LatLng.LatLngDeserializer())
                    .b();
            return gson.a(in, LatLng.class);
        }

        @Override
        public DefaultFloor read(JsonReader in) throws IOException {
            final DefaultFloor defaultFloor = new DefaultFloor();

            in.c();
            while(in.e()) {
                String name = in.g();

                // Shared location fields are taken by DefaultLocation first. The floor-specific
                // branches only see the remaining names.
                if (DefaultLocation.deserialize( in, name, defaultFloor )) {
                    continue;
                }

                if (name.equals("beacons")) {
                    defaultFloor.beacons = readBeacons(in);
                }
                else if (name.equals("buildingId")) {
                    defaultFloor.buildingId = in.h();
                }
                else if (name.equals("ordinal")) {
                    // Stored as a boxed Integer, so a floor without "ordinal" keeps null rather
                    // than 0.
                    defaultFloor.ordinal = in.m();
                }
                else if (name.equals("sections")) {
                    defaultFloor.sections = readSections(in);
                }
                else if (name.equals("venueId")) {
                    defaultFloor.venueId = in.h();
                }
                else if (name.equals("center")) {
                    defaultFloor.center = readLatLng(in);
                }
                else if (name.equals("radius")) {
                    defaultFloor.radius = in.k();
                }
                else {
                    in.n();
                }
            }
            in.d();
            return defaultFloor;
        }

        @Override
        public void write(c out, DefaultFloor value) throws IOException {
            throw new IOException("Shouldn't get here");
        }

    }

}
