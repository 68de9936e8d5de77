/*
 * Adds a ResetSyncTimerMigration, built on the UpdateTimeTracker, to the multibound
 * Set<AppUpdateConfig>. That set gathers every @IntoSet contribution of this type in the
 * component.
 */
package app.di3

import app.login.UpdateTimeTracker
import app.sync.ResetSyncTimerMigration
import com.rallazo.migration.AppUpdateConfig
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
object MigrationModule {

    @Provides
    @IntoSet
    fun provideMigrationManager(syncTimer: UpdateTimeTracker): AppUpdateConfig =
            ResetSyncTimerMigration(syncTimer)
}
