/*
 * When the returned Completable is subscribed, moves a profile from old storage into secure
 * storage and then runs the GDPR data migration.
 */
package app.usecase

import io.reactivex.Completable
import storage.OldProfileStorage
import storage.ProfileSecureStorage
import migration.GdprProfileDataMigration
import javax.inject.Inject

class ProfileMigrationUseCase @Inject constructor(
        private val gdprProfileDataMigration: GdprProfileDataMigration,
        private val oldProfileStorage: OldProfileStorage,
        private val profileStorage: ProfileSecureStorage
) {

    private fun copyOldProfile() {
        val profile = oldProfileStorage.profile
        if (profile != null) {
            profileStorage.saveProfile(profile)
        }
        // Old storage is cleared even when it held no profile.
        oldProfileStorage.clear()
    }

    fun migrateData() : Completable {
        return Completable.fromAction {
            copyOldProfile()
            gdprProfileDataMigration.migrateData()
        }
    }

}
