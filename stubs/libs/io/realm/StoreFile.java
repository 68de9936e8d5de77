// Stand-in for Realm Java: the file a Realm leaves in the app's files folder, under its
// configuration name, as an older version of the app wrote it (in JSON, as the stand-in keeps no
// native Realm files). Read once, when no store of that name is open yet: its schema version, its
// schema (class name -> field types, primary key) and its rows. An update of the app then finds
// the store at that version, and RealmStore.open migrates it.
//
// {"schemaVersion": 15, "classes": {"AirportEntity": {"javaClass": "airport.model.AirportEntity",
//   "primaryKey": "iataCode", "fields": {"iataCode": "String", "latitude": "double",
//   "arrival": "TransitDirectionEntity", "tips": "[TerminalTipEntity]", "names": "[String]"},
//   "rows": [{"iataCode": "LHR", "latitude": 51.47, "arrival": 0, "tips": [0, 1]}]}}}
//
// A field type is a Java type (String, Date, byte[], a primitive or its box), a class of the file
// (a link, its value the row's index there) or either in brackets (a list). A Date is ISO-8601
// text or epoch milliseconds. Rows are held as objects of javaClass (a class the app still has);
// a value whose field that class lacks is kept beside its row. A class without javaClass holds no
// rows.
package io.realm;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StoreFile {

    private static final Map<String, Class<?>> TYPES = new HashMap<>();
    static {
        for (Class<?> c : new Class<?>[] {String.class, Date.class, byte[].class, int.class, long.class,
                short.class, double.class, float.class, boolean.class, Integer.class, Long.class,
                Short.class, Double.class, Float.class, Boolean.class}) {
            TYPES.put(c.getSimpleName(), c);
        }
    }

    private StoreFile() {
    }

    static RealmStore read(File file, String name) {
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            RealmStore store = new RealmStore(name, json.getLong("schemaVersion"));
            JSONObject classes = json.getJSONObject("classes");
            Map<String, List<RealmObject>> rows = new HashMap<>();
            for (Iterator<String> it = classes.keys(); it.hasNext(); ) {
                String className = it.next();
                declare(store, className, classes.getJSONObject(className));
            }
            for (Iterator<String> it = classes.keys(); it.hasNext(); ) {
                String className = it.next();
                rows.put(className, create(store, className, classes.getJSONObject(className)));
            }
            for (Iterator<String> it = classes.keys(); it.hasNext(); ) {
                String className = it.next();
                fill(store, classes.getJSONObject(className), rows.get(className), rows);
            }
            return store;
        } catch (IOException | JSONException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not read the Realm file " + file, e);
        }
    }

    private static void declare(RealmStore store, String className, JSONObject spec) throws JSONException {
        RealmObjectSchema schema = store.schema.create(className);
        JSONObject fields = spec.getJSONObject("fields");
        String primaryKey = spec.optString("primaryKey", null);
        for (Iterator<String> it = fields.keys(); it.hasNext(); ) {
            String field = it.next();
            String type = fields.getString(field);
            boolean list = type.startsWith("[");
            String element = list ? type.substring(1, type.length() - 1) : type;
            Class<?> plain = TYPES.get(element);
            if (list) {
                schema.putLink(field, RealmList.class, element);
            } else if (plain == null) {
                schema.putLink(field, RealmObject.class, element);
            } else if (field.equals(primaryKey)) {
                schema.addField(field, plain, FieldAttribute.PRIMARY_KEY);
            } else {
                schema.addField(field, plain);
            }
        }
    }

    private static List<RealmObject> create(RealmStore store, String className, JSONObject spec)
            throws JSONException, ClassNotFoundException {
        List<RealmObject> created = new ArrayList<>();
        JSONArray rows = spec.optJSONArray("rows");
        if (rows == null || rows.length() == 0) return created;
        if (!spec.has("javaClass")) {
            throw new IllegalArgumentException(className + " has rows but no javaClass to hold them");
        }
        Class<?> c = Class.forName(spec.getString("javaClass"), true, StoreFile.class.getClassLoader());
        for (int i = 0; i < rows.length(); i++) {
            RealmObject row = (RealmObject) RealmStore.newInstance(c);
            store.loadRow(c, row);
            created.add(row);
        }
        return created;
    }

    private static void fill(RealmStore store, JSONObject spec, List<RealmObject> created,
            Map<String, List<RealmObject>> rows) throws JSONException {
        JSONObject fields = spec.getJSONObject("fields");
        for (int i = 0; i < created.size(); i++) {
            RealmObject row = created.get(i);
            JSONObject values = spec.getJSONArray("rows").getJSONObject(i);
            for (Iterator<String> it = values.keys(); it.hasNext(); ) {
                String field = it.next();
                if (!fields.has(field)) {
                    throw new IllegalArgumentException("Row field " + field + " is not in the schema of " + row.getClass().getSimpleName());
                }
                String type = fields.getString(field);
                Object value = values.isNull(field) ? null : value(type, values.get(field), rows);
                Field f = RealmStore.field(row.getClass(), field);
                if (f != null && (value == null || box(f.getType()).isInstance(value))) {
                    RealmStore.write(f, row, value);
                } else {
                    store.putExtra(row, field, value);
                }
            }
        }
    }

    private static Object value(String type, Object json, Map<String, List<RealmObject>> rows) throws JSONException {
        if (type.startsWith("[")) {
            String element = type.substring(1, type.length() - 1);
            JSONArray array = (JSONArray) json;
            RealmList<Object> list = new RealmList<>();
            for (int i = 0; i < array.length(); i++) list.add(value(element, array.get(i), rows));
            return list;
        }
        Class<?> plain = TYPES.get(type);
        if (plain == null) return rows.get(type).get(((Number) json).intValue());
        if (plain == Date.class) {
            return json instanceof Number ? new Date(((Number) json).longValue()) : Date.from(Instant.parse((String) json));
        }
        if (plain == byte[].class) return java.util.Base64.getDecoder().decode((String) json);
        if (plain == String.class) return (String) json;
        if (json instanceof Boolean) return json;
        Number n = (Number) json;
        Class<?> b = box(plain);
        if (b == Integer.class) return n.intValue();
        if (b == Long.class) return n.longValue();
        if (b == Short.class) return n.shortValue();
        if (b == Float.class) return n.floatValue();
        return n.doubleValue();
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == short.class) return Short.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        return Boolean.class;
    }
}
