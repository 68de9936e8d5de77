/*
 * Fetches the profile on the IO scheduler and, on success, stores it and records the profile call
 * for the card-on-file update dialog.
 */
package app.usecase

import api.service.ProductService
import app.profile4.Profile
import io.reactivex.Single
import storage.ProfileSecureStorage
import scheduler.SchedulerExecutor
import javax.inject.Inject

class UserProfileRefreshUseCase @Inject constructor(
    private val userService: ProductService,
    private val profileSecureStorage: ProfileSecureStorage,
    private val schedulerExecutor: SchedulerExecutor,
    private  val unverifiedCardUpdateDialogUseCase: CardOnFileUpdateDialogStorage
) {
    fun refreshUserProfile(): Single<Profile> =
        userService.fetchAll()
            .subscribeOn(schedulerExecutor.io)
            .doOnSuccess { profile ->
                profileSecureStorage.saveProfile(profile)
                // Runs after the save, so the flag is set only once the new profile is stored. A
                // failed fetch sets neither.
                unverifiedCardUpdateDialogUseCase.markProfileApiCalledIfDialogShown()
            }
}
