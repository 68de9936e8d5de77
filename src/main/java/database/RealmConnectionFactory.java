package database;

import io.realm.Realm;

/** Opens a Realm for its caller, who closes it. */
public interface RealmConnectionFactory {

    Realm getDatabaseConnection();

    default Realm invoke() {
        return getDatabaseConnection();
    }
}
