// Stand-in for Airship's PermissionStatus: the state of a permission, read from its JSON name.
package com.urbanairship.permission;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

public enum PermissionStatus {
    GRANTED("granted"),
    DENIED("denied"),
    NOT_DETERMINED("not_determined");

    private final String value;

    PermissionStatus(String value) {
        this.value = value;
    }

    public static PermissionStatus fromJson(JsonValue value) throws JsonException {
        String name = value.getString("");
        for (PermissionStatus status : values()) {
            if (status.value.equalsIgnoreCase(name)) return status;
        }
        throw new JsonException("Invalid permission status: " + value);
    }
}
