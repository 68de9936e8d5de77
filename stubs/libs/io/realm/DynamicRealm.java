// Stand-in for Realm Java: the untyped view of a store that migrations receive.
package io.realm;

public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }

    /** Deletes every object of the named class. */
    public void delete(String className) {
        store.clearNamed(className);
    }
}
