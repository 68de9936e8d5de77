// Stand-in for Airship's JsonValue: one immutable JSON value (null, string, boolean, number,
// JsonMap or JsonList). Parses JSON text with org.json and writes it back as JSON text.
package com.urbanairship.json;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Unlike Airship's JsonValue, which is also a JsonSerializable, this stub's JsonValue implements
 * only Parcelable, so it has no toJsonValue of its own.
 */
public class JsonValue implements Parcelable {
    public static final JsonValue NULL = new JsonValue(null);

    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    /** Parses JSON text; null or empty text is NULL. */
    public static JsonValue parseString(String jsonString) throws JsonException {
        if (jsonString == null || jsonString.isEmpty()) return NULL;
        try {
            JSONTokener tokener = new JSONTokener(jsonString);
            Object parsed = tokener.nextValue();
            if (tokener.nextClean() != 0) throw new JsonException("Unexpected trailing text in JSON: " + jsonString);
            return wrap(parsed);
        } catch (JSONException e) {
            throw new JsonException("Unable to parse string", e);
        }
    }

    public static JsonValue wrap(String value) {
        return value == null ? NULL : new JsonValue(value);
    }

    /** Wraps strings, booleans, numbers, characters, maps, collections, arrays, org.json values and JsonSerializables. */
    public static JsonValue wrap(Object object) throws JsonException {
        if (object == null || object == JSONObject.NULL) return NULL;
        if (object instanceof JsonValue) return (JsonValue) object;
        if (object instanceof JsonMap || object instanceof JsonList) return new JsonValue(object);
        if (object instanceof JsonSerializable) {
            JsonValue value = ((JsonSerializable) object).toJsonValue();
            return value == null ? NULL : value;
        }
        if (object instanceof String || object instanceof Boolean || object instanceof Integer
                || object instanceof Long || object instanceof Short || object instanceof Byte) {
            return new JsonValue(object);
        }
        if (object instanceof Character) return new JsonValue(object.toString());
        if (object instanceof Float || object instanceof Double) {
            double d = ((Number) object).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) throw new JsonException("Invalid Double value: " + d);
            return new JsonValue(object);
        }
        if (object instanceof JSONObject) {
            JSONObject json = (JSONObject) object;
            Map<String, JsonValue> map = new LinkedHashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, wrap(json.opt(key)));
            }
            return new JsonValue(new JsonMap(map));
        }
        if (object instanceof JSONArray) {
            JSONArray json = (JSONArray) object;
            List<JsonValue> list = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) list.add(wrap(json.opt(i)));
            return new JsonValue(new JsonList(list));
        }
        if (object instanceof Map) {
            Map<String, JsonValue> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                if (entry.getKey() == null) throw new JsonException("Map keys must not be null");
                map.put(entry.getKey().toString(), wrap(entry.getValue()));
            }
            return new JsonValue(new JsonMap(map));
        }
        if (object instanceof Collection) {
            List<JsonValue> list = new ArrayList<>();
            for (Object item : (Collection<?>) object) list.add(wrap(item));
            return new JsonValue(new JsonList(list));
        }
        if (object.getClass().isArray()) {
            List<JsonValue> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(object); i++) list.add(wrap(Array.get(object, i)));
            return new JsonValue(new JsonList(list));
        }
        throw new JsonException("Illegal object: " + object);
    }

    /** A JsonMap or JsonList as a value. */
    static JsonValue of(JsonSerializable container) {
        return new JsonValue(container);
    }

    public JsonMap optMap() {
        return value instanceof JsonMap ? (JsonMap) value : new JsonMap(null);
    }

    public JsonList optList() {
        return value instanceof JsonList ? (JsonList) value : new JsonList(null);
    }

    /** The string, or null when this is not a string. */
    public String getString() {
        return value instanceof String ? (String) value : null;
    }

    public String getString(String defaultValue) {
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean isNull() {
        return value == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JsonValue)) return false;
        Object other = ((JsonValue) o).value;
        if (value == null || other == null) return value == other;
        if (value instanceof Number && other instanceof Number) {
            boolean decimal = value instanceof Double || value instanceof Float
                    || other instanceof Double || other instanceof Float;
            return decimal
                    ? Double.compare(((Number) value).doubleValue(), ((Number) other).doubleValue()) == 0
                    : ((Number) value).longValue() == ((Number) other).longValue();
        }
        return value.equals(other);
    }

    @Override
    public int hashCode() {
        if (value == null) return 17;
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) ? Long.hashCode((long) d) : Double.hashCode(d);
        }
        return value.hashCode();
    }

    /** JSON text of this value. */
    @Override
    public String toString() {
        try {
            if (value == null) return "null";
            if (value instanceof String) return JSONObject.quote((String) value);
            if (value instanceof Number) return JSONObject.numberToString((Number) value);
            if (value instanceof Boolean) return value.toString();
            JSONStringer stringer = new JSONStringer();
            write(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    private void write(JSONStringer out) throws JSONException {
        if (value == null) {
            out.value(JSONObject.NULL);
        } else if (value instanceof JsonMap) {
            out.object();
            for (Map.Entry<String, JsonValue> entry : ((JsonMap) value).map.entrySet()) {
                out.key(entry.getKey());
                entry.getValue().write(out);
            }
            out.endObject();
        } else if (value instanceof JsonList) {
            out.array();
            for (JsonValue item : ((JsonList) value).list) item.write(out);
            out.endArray();
        } else {
            out.value(value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toString());
    }

    public static final Parcelable.Creator<JsonValue> CREATOR = new Parcelable.Creator<JsonValue>() {
        @Override
        public JsonValue createFromParcel(Parcel in) {
            try {
                return parseString(in.readString());
            } catch (JsonException e) {
                return NULL;
            }
        }

        @Override
        public JsonValue[] newArray(int size) {
            return new JsonValue[size];
        }
    };
}
