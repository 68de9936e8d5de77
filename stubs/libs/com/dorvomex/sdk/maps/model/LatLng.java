// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): a latitude/longitude pair, and the Gson deserializer
// the SDK's models register for it (reads {"lat", "lng"} or {"latitude", "longitude"}).
package com.dorvomex.sdk.maps.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Locale;

public class LatLng {
    private final double lat;
    private final double lng;

    public LatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%f,%f", lat, lng);
    }

    public static class LatLngDeserializer implements JsonDeserializer<LatLng> {
        @Override
        public LatLng deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            if (json == null || json.isJsonNull()) {
                return null;
            }
            if (!json.isJsonObject()) {
                throw new JsonParseException("LatLng must be an object: " + json);
            }
            JsonObject object = json.getAsJsonObject();
            return new LatLng(read(object, "lat", "latitude"), read(object, "lng", "longitude"));
        }

        private static double read(JsonObject object, String key, String longKey) {
            JsonElement value = object.has(key) ? object.get(key) : object.get(longKey);
            if (value == null || value.isJsonNull()) {
                throw new JsonParseException("LatLng lacks " + key);
            }
            return value.getAsDouble();
        }
    }
}
