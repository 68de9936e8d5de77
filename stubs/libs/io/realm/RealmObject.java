// Stand-in for Realm Java: base class of the entities. An instance is managed while the in-memory
// store holds it as a row (see RealmStore); copies the code makes itself are unmanaged.
package io.realm;

public abstract class RealmObject {

    /** The store holding this object as a row, or null while it is unmanaged or deleted. */
    transient RealmStore realmStore;

    /** Deletes this managed object from its Realm; only inside a transaction. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.remove(this);
    }
}
