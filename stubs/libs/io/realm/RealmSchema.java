// Stand-in for Realm Java: the schema of a store, class name -> fields. Entity classes enter it
// (fields read by reflection) when first stored or queried; migrations change it.
package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {

    private final RealmStore store;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The schema of the class, or null when there is none. */
    public RealmObjectSchema get(String className) {
        synchronized (store) {
            return classes.get(className);
        }
    }

    public RealmObjectSchema create(String className) {
        synchronized (store) {
            if (className == null || className.isEmpty()) throw new IllegalArgumentException("Null or empty class names are not allowed");
            if (classes.containsKey(className)) {
                throw new IllegalArgumentException("Class already exists: " + className);
            }
            RealmObjectSchema schema = new RealmObjectSchema(store, className);
            classes.put(className, schema);
            return schema;
        }
    }

    /** Removes the class and its objects. */
    public void remove(String className) {
        synchronized (store) {
            if (!classes.containsKey(className)) throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
            store.clearNamed(className);
            classes.remove(className);
        }
    }

    public boolean contains(String className) {
        synchronized (store) {
            return classes.containsKey(className);
        }
    }

    /** Adds an entity class seen for the first time, with its fields. */
    void ensure(Class<?> clazz) {
        synchronized (store) {
            String name = clazz.getSimpleName();
            if (classes.containsKey(name)) return;
            RealmObjectSchema schema = new RealmObjectSchema(store, name);
            classes.put(name, schema);
            for (Field f : RealmStore.fields(clazz)) {
                if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                    schema.addField(f.getName(), f.getType(), FieldAttribute.PRIMARY_KEY);
                } else {
                    schema.putField(f.getName(), f.getType());
                }
            }
        }
    }

    String primaryKeyOf(Class<?> clazz) {
        synchronized (store) {
            RealmObjectSchema schema = classes.get(clazz.getSimpleName());
            return schema == null ? null : schema.primaryKey();
        }
    }
}
