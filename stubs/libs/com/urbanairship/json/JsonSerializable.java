// Stand-in for Airship's JsonSerializable: an object that can give itself as a JsonValue.
package com.urbanairship.json;

public interface JsonSerializable {
    JsonValue toJsonValue();
}
