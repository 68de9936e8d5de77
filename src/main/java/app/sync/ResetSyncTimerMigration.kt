package app.sync

import app.login.UpdateTimeTracker
import com.rallazo.migration.AppUpdateConfig

/**
 * Migration that clears the last sync time.
 */
class ResetSyncTimerMigration(private val syncTimer:UpdateTimeTracker):
    AppUpdateConfig {

    companion object

    override val latestVersionCode: Long = 27567L
    override val versionName: String = "RESET_SYNC_TIMER"

    /**
     * This migration only clears the last-updated time held by syncTimer; nothing else is reset.
     */
    override fun checkForUpdate(){
        syncTimer.clearLastUpdated()
    }
}
