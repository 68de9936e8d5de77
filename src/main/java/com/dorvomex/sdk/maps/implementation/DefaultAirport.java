/*
 * Airport variant of a venue that adds an airport code, kept only as deprecated API. Its
 * deserializer reads one JSON object. Each name is tried first as a shared location field, then as
 * airportCode, and otherwise is handed to the venue deserializer's readProperty. Writing is
 * unsupported and throws.
 */
package com.dorvomex.sdk.maps.implementation;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.maps.model.Airport;

import java.io.IOException;

@Deprecated
public class DefaultAirport extends DefaultVenue implements Airport {

    private String airportCode;

    @Override
    @Deprecated
    public String toString() {
        return String.format("Airport: [%s]", this.airportCode);
    }

    @Deprecated
    public String getAirportCode() {
        return this.airportCode;

    }

    @Deprecated
    public static class DefaultAirportDeserializer extends DefaultVenueDeserializer {

        private JavaScriptEnvironment javaScriptEnvironment;

        public DefaultAirportDeserializer(JavaScriptEnvironment javaScriptEnvironment) {
            super(javaScriptEnvironment);
        }

        @Override
        public DefaultAirport read(JsonReader in) throws IOException {

            // A new instance per read, filled only from the names present in the object.
            final DefaultAirport defaultAirport = new DefaultAirport();

            in.beginObject();
            while(in.hasNext()) {
                String name = in.nextName();

                // Shared location keys are consumed here first, so names such as "id" never reach
                // readProperty.
                if (DefaultLocation.deserialize( in, name, defaultAirport )) {
                    continue;
                }

                if (name.equals("airportCode")) {
                    defaultAirport.airportCode = in.nextString();
                }
                else {
                    // The reader is passed along so the parent consumes this name's value and the
                    // loop stays aligned on the next name.
                    super.readProperty(name, defaultAirport, in);
                }
            }
            in.endObject();
            return defaultAirport;
        }

        @Override
        public void write(JsonWriter out, DefaultVenue value) throws IOException {
            // Always throws, so this adapter can only deserialize.
            throw new IOException("Shouldn't get here");
        }
    }

}
