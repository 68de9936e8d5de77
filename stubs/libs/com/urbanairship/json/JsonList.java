// Stand-in for Airship's JsonList: an immutable JSON array of JsonValues.
package com.urbanairship.json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JsonList implements JsonSerializable {
    final List<JsonValue> list;

    public JsonList(List<JsonValue> list) {
        this.list = list == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
    }

    @Override
    public JsonValue toJsonValue() {
        return JsonValue.of(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonList && list.equals(((JsonList) o).list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return toJsonValue().toString();
    }
}
