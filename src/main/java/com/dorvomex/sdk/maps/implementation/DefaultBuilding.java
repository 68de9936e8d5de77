/*
 * A building location with its venue id, a display flag, a default floor id and its floors. The
 * nested deserializer first offers each name to DefaultLocation.deserialize for the shared fields,
 * then reads the building's own keys. It delegates the floors array to a Gson configured with
 * DefaultFloorDeserializer. getFloor searches the parsed array by id, and getFloors copies it into
 * a new list.
 */
package com.dorvomex.sdk.maps.implementation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dorvomex.sdk.maps.model.Building;
import com.dorvomex.sdk.maps.model.Floor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultBuilding extends DefaultLocation implements Building {

    protected String venueId;
    /**
     * Defaults to true, so a building whose JSON lacks "shouldDisplay" is displayed.
     */
    protected boolean shouldDisplay = true;
    protected String defaultFloorId;
    protected DefaultFloor[] floors;

    @Override
    public Floor getFloor(String id) {
        // Linear scan that returns the first floor whose id equals the argument, or null if none
        // match.
        for ( Floor floor : floors ) {
            if (floor.getId().equals(id)) {
                return floor;
            }
        }
        return null;
    }

    @Override
    public List<Floor> getFloors() {
        // A new list on each call, so adding or removing entries does not change the floors array,
        // though the floor objects are shared.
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

    public static class DefaultBuildingDeserializer extends TypeAdapter<DefaultBuilding> {

        private DefaultFloor[] readFloors(JsonReader in) {
            // A Gson is built per call with the floor adapter registered. fromJson consumes the
            // whole array from the same reader, leaving it at the next name.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(DefaultFloor.class, new DefaultFloor.DefaultFloorDeserializer())
                    .create();
            return gson.fromJson(in, DefaultFloor[].class);
        }

        /**
         * Collects a JSON array of strings in document order; an empty array yields an empty list.
         */
        private List<String> readLevels(JsonReader in) throws IOException {
            List<String> strings = new ArrayList<>();
            in.beginArray();
            while (in.hasNext()) {
                strings.add(in.nextString());
            }
            in.endArray();
            return strings;
        }
        @Override
        public DefaultBuilding read(JsonReader in) throws IOException {
            final DefaultBuilding defaultBuilding = new DefaultBuilding();

            in.beginObject();
            while(in.hasNext()) {
                String name = in.nextName();

                // Shared location keys are checked first, so a building-specific branch never sees
                // names such as "id".
                if (DefaultLocation.deserialize( in, name, defaultBuilding )) {
                    continue;
                }

                // Only the names listed here are stored. Every other name goes to in.skipValue().
                if (name.equals("defaultFloorId")) {
                    defaultBuilding.defaultFloorId = in.nextString();
                }
                else if (name.equals("floors")) {
                    defaultBuilding.floors = readFloors(in);
                }
                else if (name.equals("venueId")) {
                    defaultBuilding.venueId = in.nextString();
                }
                else if (name.equals("shouldDisplay")) {
                    // Reads a JSON boolean and overrides the default of true.
                    defaultBuilding.shouldDisplay = in.nextBoolean();
                }
                else {
                    // Skipping consumes the whole value, including nested objects or arrays, so
                    // the next nextName stays aligned.
                    in.skipValue();
                }
            }
            in.endObject();
            return defaultBuilding;
        }

        @Override
        public void write(JsonWriter out, DefaultBuilding value) throws IOException {
            // Always throws, so this adapter can only deserialize.
            throw new IOException("Shouldn't get here");
        }

    }

}
