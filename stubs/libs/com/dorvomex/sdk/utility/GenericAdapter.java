// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): GenericAdapter, a part of the SDK that its sources here use and do not hold.
package com.dorvomex.sdk.utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns org.json values into plain Java collections: objects become maps, arrays become lists,
 * JSON null becomes null, other values stay as they are.
 */
public final class GenericAdapter {

    private GenericAdapter() {
    }

    public static Map<String, Object> jsonToMap(JSONObject jsonObject) throws JSONException {
        final Map<String, Object> map = new HashMap<>();
        final Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            map.put(key, toJava(jsonObject.get(key)));
        }
        return map;
    }

    private static List<Object> jsonToList(JSONArray jsonArray) throws JSONException {
        final List<Object> list = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(toJava(jsonArray.get(i)));
        }
        return list;
    }

    private static Object toJava(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return jsonToMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            return jsonToList((JSONArray) value);
        } else if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}
