package com.dorvomex.sdk.maps.implementation;

import com.google.gson.Gson;
import com.google.gson.f;
import com.google.gson.s;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.c;
import com.dorvomex.sdk.maps.model.Building;
import com.dorvomex.sdk.maps.model.Floor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultBuilding extends DefaultLocation implements Building {

    protected String venueId;
    /**
     * Defaults to true when the JSON has no "shouldDisplay" field.
     */
    protected boolean shouldDisplay = true;
    protected String defaultFloorId;
    protected DefaultFloor[] floors;

    /**
     * Linear search by exact id. Returns the first match, or null when no floor has that id.
     */
    @Override
    public Floor getFloor(String id) {
        for ( Floor floor : floors ) {
            if (floor.getId().equals(id)) {
                return floor;
            }
        }
        return null;
    }

    @Override
    public List<Floor> getFloors() {
        // Returns a new list on each call, in array order. Changes to it do not reach the floors
        // array.
        final List<Floor> floorList = new ArrayList<>();
        Collections.addAll(floorList, floors);
        return floorList;
    }

    @Override
    public String getVenueId() {
        return venueId;
    }

    @Override
    public String getDefaultFloorId() {
        return defaultFloorId;
    }

    @Override
    public boolean shouldDisplay() {
        return shouldDisplay;
    }

    public static class DefaultBuildingDeserializer extends s<DefaultBuilding> {

        /**
         * A new Gson is built on every call. It is given DefaultFloor.DefaultFloorDeserializer for
         * DefaultFloor.
         */
        private DefaultFloor[] readFloors(JsonReader in) {
            Gson gson = new f()
                    .a(DefaultFloor.class, new DefaultFloor.DefaultFloorDeserializer())
                    .b();
            return gson.a(in, DefaultFloor[].class);
        }

        private List<String> readLevels(JsonReader in) throws IOException {
            List<String> strings = new ArrayList<>();
            in.a();
            while (in.e()) {
                strings.add(in.h());
            }
            in.b();
            return strings;
        }
        @Override
        public DefaultBuilding read(JsonReader in) throws IOException {
            final DefaultBuilding defaultBuilding = new DefaultBuilding();

            in.c();
            while(in.e()) {
                String name = in.g();

                // DefaultLocation gets the first chance at each name. Shared fields like "id" are
                // never matched by the branches below.
                if (DefaultLocation.deserialize( in, name, defaultBuilding )) {
                    continue;
                }

                // Only the names listed here are stored. Every other name goes to in.n().
                if (name.equals("defaultFloorId")) {
                    defaultBuilding.defaultFloorId = in.h();
                }
                else if (name.equals("floors")) {
                    defaultBuilding.floors = readFloors(in);
                }
                else if (name.equals("venueId")) {
                    defaultBuilding.venueId = in.h();
                }
                else if (name.equals("shouldDisplay")) {
                    defaultBuilding.shouldDisplay = in.i();
                }
                else {
                    in.n();
                }
            }
            in.d();
            return defaultBuilding;
        }

        @Override
        public void write(c out, DefaultBuilding value) throws IOException {
            throw new IOException("Shouldn't get here");
        }

    }

}
