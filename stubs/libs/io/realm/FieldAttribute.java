// Stand-in for Realm Java: attributes of a field added through RealmObjectSchema.addField.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
