// Stand-in for Realm Java: a schema migration, run against a DynamicRealm when the stored schema
// version is older than the configuration's.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
