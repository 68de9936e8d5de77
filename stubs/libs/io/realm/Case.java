// Stand-in for Realm Java: case sensitivity of string conditions in a RealmQuery.
package io.realm;

public enum Case {
    SENSITIVE
}
