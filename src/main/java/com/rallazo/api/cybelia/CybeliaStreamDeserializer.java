/*
 * Builds a CybeliaStreamRef from a JSON response by reading only the string id nested under the
 * top-level "data" object.
 */
package com.rallazo.api.cybelia;

import app.cybelia.CybeliaStreamRef;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Deserializes a Json element to a {@link CybeliaStreamRef}.
 * Use with {@link com.google.gson.GsonBuilder#registerTypeAdapter(Type, Object)}.
 */
public class CybeliaStreamDeserializer implements JsonDeserializer<CybeliaStreamRef> {

    @Override
    public CybeliaStreamRef deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context)
            throws JsonParseException {

        // Expects the shape {"data": {"id": ...}}. A missing "data" or "id" member gives null from
        // Gson, so the chained call throws a NullPointerException that leaves deserialize
        // unchanged.
        final String id = json.getAsJsonObject().getAsJsonObject("data").
                get("id").getAsString();

        return new CybeliaStreamRef(id);
    }
}
