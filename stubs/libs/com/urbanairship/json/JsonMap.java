// Stand-in for Airship's JsonMap: an immutable JSON object (string keys to JsonValues, in order).
package com.urbanairship.json;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonMap implements JsonSerializable {
    final Map<String, JsonValue> map;

    public JsonMap(Map<String, JsonValue> map) {
        this.map = map == null ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    @Override
    public JsonValue toJsonValue() {
        return JsonValue.of(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonMap && map.equals(((JsonMap) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return toJsonValue().toString();
    }
}
