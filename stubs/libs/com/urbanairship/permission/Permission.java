// Stand-in for Airship's Permission: a permission the SDK can ask for, read from its JSON name.
package com.urbanairship.permission;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

public enum Permission {
    DISPLAY_NOTIFICATIONS("display_notifications"),
    LOCATION("location");

    private final String value;

    Permission(String value) {
        this.value = value;
    }

    public static Permission fromJson(JsonValue value) throws JsonException {
        String name = value.getString("");
        for (Permission permission : values()) {
            if (permission.value.equalsIgnoreCase(name)) return permission;
        }
        throw new JsonException("Invalid permission: " + value);
    }
}
