/*
 * Chains Realm migrations so that `a.combine(b)` runs a and then b on the same DynamicRealm.
 */
package database

import io.realm.DynamicRealm
import io.realm.RealmMigration

fun RealmMigration.combine(migration: RealmMigration): RealmMigration {
    return RealmMigration { realm, oldVersion, newVersion ->
        runBothMigrations(
            this, migration, realm, oldVersion, newVersion
        )
    }
}

/** [combine] as the + operator: `a + b` runs a, then b. */
operator fun RealmMigration.plus(migration: RealmMigration): RealmMigration = combine(migration)

private fun runBothMigrations(
    migrationA: RealmMigration,
    migration: RealmMigration,
    schema2: DynamicRealm,
    oldVersion: Long,
    newVersion: Long
) {
    // Both steps receive the same version range, so each must check oldVersion itself.
    migrationA.migrate(schema2, oldVersion, newVersion)
    migration.migrate(schema2, oldVersion, newVersion)
}
