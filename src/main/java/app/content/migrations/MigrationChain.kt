/*
 * Runs the registered per-version migrations in ascending order, one version step at a time. A
 * Builder collects them by version number, and the Factory's invoke runs a builder block and
 * returns the built chain.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

class MigrationChain(private val migrations: Map<Long, RealmMigration>) : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        var version = oldVersion
        // Pre-incrementing means the migration stored under oldVersion itself is skipped. Example:
        // oldVersion 20 and newVersion 23 run the entries for 21, 22 and 23, and missing keys are
        // passed over.
        while (version < newVersion) {
            // Every step receives the whole upgrade range, not its own version number, so no step
            // can tell which version it stands for.
            migrations[++version]?.migrate(realm, oldVersion, newVersion)
        }
    }

    class Builder {
        private val migrations: MutableMap<Long, RealmMigration> = mutableMapOf()

        fun addMigration(version: Int, migration: RealmMigration) {
            // Registering the same version twice replaces the earlier migration.
            migrations[version.toLong()] = migration
        }

        fun build(): MigrationChain = MigrationChain(migrations)
    }

    companion object Factory {
        operator fun invoke(block: Builder.() -> Unit): RealmMigration = Builder().apply(block).build()
    }
}
