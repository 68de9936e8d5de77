// Stand-in for Realm Java: handle of a transaction started by Realm.executeTransactionAsync.
package io.realm;

public final class RealmAsyncTask {

    RealmAsyncTask() {
    }
}
