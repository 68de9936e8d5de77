/*
 * Runs each registered AppUpdateConfig migration at most once. It uses the previous and current
 * versions in AppVersionStorage to pick the migrations that apply, and it records each one that
 * ran by its versionName in a stored string set.
 */
package com.rallazo.migration

import javax.inject.Inject
import logging.Logger
import storage.KeyValueStore

class AppMigrationsExecutor @Inject constructor(
    private val appVersionStorage: AppVersionStorage,
    private val keyValueStore: KeyValueStore,
    private val migrations: Set<@JvmSuppressWildcards AppUpdateConfig>
) {
    companion object {
        private const val MIGRATIONS_SET = "MIGRATIONS_SET"
    }

    /**
     * If checkForUpdate throws, the name is never added, so the migration is tried again on the
     * next run.
     */
    private fun executeMigration(migration: AppUpdateConfig) {
        val migrationsSet = keyValueStore.getStringSet(MIGRATIONS_SET)
        if (!migrationsSet.contains(migration.versionName)) {
            Logger.debug("Executing migration ${migration.versionName} for version newer than ${migration.latestVersionCode}")
            migration.checkForUpdate()
            migrationsSet.add(migration.versionName)
            keyValueStore.putStringSet(MIGRATIONS_SET, migrationsSet)
        } else {
            Logger.debug("Migration ${migration.versionName} has been already executed")
        }
    }

    fun runMigrations() {
        val previousVersion = appVersionStorage.previousVersion
        val currentVersion = appVersionStorage.currentVersion

        Logger.debug("Available migrations ${migrations.size}")

        // A previous version of 0 means nothing was recorded, so every migration runs. Otherwise a
        // migration runs when previous <= latestVersionCode < current. For example, with previous
        // 5 and current 8, codes 5 and 7 run, but 4 and 8 do not.
        migrations.forEach { migration ->
            if (previousVersion == 0L || (previousVersion <= migration.latestVersionCode &&
                        migration.latestVersionCode < currentVersion)
            ) {
                executeMigration(migration)
            } else {
                Logger.debug("Migration ${migration.versionName} for version newer than ${migration.latestVersionCode} not required")
            }
        }
    }

}
