// Stand-in for Realm Java: a stored object seen by field name, as migrations' transform functions
// get it. A field the schema has but the entity class lacks keeps its value beside the object.
package io.realm;

public class DynamicRealmObject {

    private final RealmStore store;
    private final RealmObject row;

    DynamicRealmObject(RealmStore store, RealmObject row) {
        this.store = store;
        this.row = row;
    }

    public String getString(String fieldName) {
        Object value = store.get(row, fieldName);
        if (value != null && !(value instanceof String)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String");
        }
        return (String) value;
    }

    public void setString(String fieldName, String value) {
        store.set(row, fieldName, value);
    }
}
