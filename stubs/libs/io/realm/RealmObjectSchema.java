// Stand-in for Realm Java: the schema of one class in a store (fields, their types, index, required,
// primary key). transform runs over the stored objects of the class.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    private static final class FieldInfo {
        final Class<?> type;
        final String linkedClass;
        boolean indexed;
        boolean required;

        FieldInfo(Class<?> type, String linkedClass, boolean required) {
            this.type = type;
            this.linkedClass = linkedClass;
            this.required = required;
        }
    }

    private final RealmStore store;
    private final String className;
    private final Map<String, FieldInfo> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        synchronized (store) {
            checkNewField(fieldName);
            // This stub accepts any class as the field type and marks a field as required only
            // when its type is primitive, whereas Realm Java rejects a type it cannot store.
            FieldInfo info = new FieldInfo(fieldType, null, fieldType.isPrimitive());
            for (FieldAttribute attribute : attributes) {
                if (attribute == FieldAttribute.PRIMARY_KEY) {
                    if (primaryKey != null) throw new IllegalStateException("Field " + primaryKey + " is already a primary key field");
                    info.indexed = true;
                    primaryKey = fieldName;
                }
            }
            fields.put(fieldName, info);
            return this;
        }
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return putLink(fieldName, RealmObject.class, objectSchema.getClassName());
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return putLink(fieldName, RealmList.class, objectSchema.getClassName());
    }

    /** A list of plain values of the given type. */
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return putLink(fieldName, RealmList.class, primitiveType.getSimpleName());
    }

    public RealmObjectSchema removeField(String fieldName) {
        synchronized (store) {
            checkField(fieldName);
            fields.remove(fieldName);
            store.dropExtra(className, fieldName);
            if (fieldName.equals(primaryKey)) primaryKey = null;
            return this;
        }
    }

    public RealmObjectSchema addIndex(String fieldName) {
        synchronized (store) {
            checkField(fieldName);
            FieldInfo info = fields.get(fieldName);
            if (info.indexed) throw new IllegalStateException(fieldName + " already has an index.");
            info.indexed = true;
            return this;
        }
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        synchronized (store) {
            checkField(fieldName);
            if (primaryKey != null) throw new IllegalStateException("A primary key is already defined");
            // This stub only records the name and does not check the stored objects, whereas Realm
            // Java refuses a primary key on a field whose existing values repeat.
            primaryKey = fieldName;
            fields.get(fieldName).indexed = true;
            return this;
        }
    }

    public RealmObjectSchema removePrimaryKey() {
        synchronized (store) {
            if (primaryKey == null) throw new IllegalStateException(className + " doesn't have a primary key.");
            // As removing @PrimaryKey, this removes the field's index too.
            fields.get(primaryKey).indexed = false;
            primaryKey = null;
            return this;
        }
    }

    public boolean isPrimaryKey(String fieldName) {
        synchronized (store) {
            checkField(fieldName);
            return fieldName.equals(primaryKey);
        }
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        synchronized (store) {
            checkField(fieldName);
            // This stub only flips the flag and leaves stored values alone, whereas Realm Java
            // fails when a field being made required still holds null values.
            fields.get(fieldName).required = required;
            return this;
        }
    }

    public boolean isRequired(String fieldName) {
        synchronized (store) {
            checkField(fieldName);
            return fields.get(fieldName).required;
        }
    }

    public boolean hasField(String fieldName) {
        synchronized (store) {
            return fields.containsKey(fieldName);
        }
    }

    String getClassName() {
        return className;
    }

    /** Calls the function on each stored object of this class. */
    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            for (RealmObject row : store.rowsNamed(className)) {
                function.apply(new DynamicRealmObject(store, row));
            }
        }
        return this;
    }

    void putField(String fieldName, Class<?> type) {
        boolean link = RealmObject.class.isAssignableFrom(type) || RealmList.class.isAssignableFrom(type);
        fields.put(fieldName, new FieldInfo(type, link ? type.getSimpleName() : null, type.isPrimitive()));
    }

    String primaryKey() {
        return primaryKey;
    }

    RealmObjectSchema putLink(String fieldName, Class<?> type, String linkedClass) {
        synchronized (store) {
            checkNewField(fieldName);
            fields.put(fieldName, new FieldInfo(type, linkedClass, false));
            return this;
        }
    }

    private void checkNewField(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) throw new IllegalArgumentException("Field name can not be null or empty");
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private void checkField(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
