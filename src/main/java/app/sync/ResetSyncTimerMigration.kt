/*
 * Implements AppUpdateConfig with a fixed version code and name. Running checkForUpdate clears the
 * tracker's last-updated time.
 */
package app.sync

import app.login.UpdateTimeTracker
import com.rallazo.migration.AppUpdateConfig

/**
 * Migration that clears the last sync time.
 */
class ResetSyncTimerMigration(private val syncTimer:UpdateTimeTracker):
    AppUpdateConfig {

    companion object {}

    override fun getLatestVersionCode(): Long = 27567L
    override fun getVersionName(): String = "RESET_SYNC_TIMER"

    override fun checkForUpdate(){
        syncTimer.clearLastUpdated()
    }
}
