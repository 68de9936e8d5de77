// Stand-in for Cloud Firestore's DocumentSnapshot: one document's fields, mapped onto a class by
// field name (through Gson).
package com.google.firebase.firestore;

import com.google.gson.Gson;

import java.util.Map;

public class DocumentSnapshot {
    private static final Gson GSON = new Gson();

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public <T> T toObject(Class<T> valueType) {
        try {
            return GSON.fromJson(GSON.toJsonTree(data), valueType);
        } catch (RuntimeException e) {
            throw new RuntimeException("Could not deserialize document " + id + " to " + valueType.getName(), e);
        }
    }
}
