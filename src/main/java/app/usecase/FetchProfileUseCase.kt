package app.usecase

import app.profile4.Profile
import functional.Maybe
import io.reactivex.Single
import javax.inject.Inject
import storage.ProfileSecureStorage

/**
 * Fetches the signed-in member's profile again from the API (stored as it comes, through
 * [UserProfileRefreshUseCase]); empty, with nothing fetched, while no profile is stored (nobody
 * signed in). A failed fetch is the Single's error.
 */
class FetchProfileUseCase @Inject constructor(
    private val profileStorage: ProfileSecureStorage,
    private val userProfileRefreshUseCase: UserProfileRefreshUseCase
) {

    fun execute(): Single<Maybe<Profile>> = Single.defer {
        if (profileStorage.profile == null) Single.just(Maybe.empty())
        else userProfileRefreshUseCase.refreshUserProfile().map { Maybe.of(it) }
    }
}
