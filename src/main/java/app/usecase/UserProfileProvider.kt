/*
 * Reads the profile from secure storage in several forms: directly, as an optional inside a
 * Single, or as a Maybe that completes empty when no profile is stored. Each Rx form reads storage
 * at subscription time, not when the method is called.
 */
package app.usecase

import app.profile4.Profile
import functional.Maybe as Optional
import io.reactivex.Maybe
import io.reactivex.Single
import storage.ProfileSecureStorage

class UserProfileProvider(private val profileStorage: ProfileSecureStorage) {

    fun observeOptionalProfile(): Single<Optional<Profile>> =
            Single.fromCallable { Optional.of(profileStorage.profile) }

    fun execute(): Single<Optional<Profile>> = observeOptionalProfile()

    fun getProfile(): Profile? =
            profileStorage.profile

    fun observeProfile(): Maybe<Profile> =
            Maybe.defer<Profile> {
                val profile = profileStorage.profile
                if (profile == null) {
                    Maybe.empty()
                } else {
                    Maybe.just(profile)
                }
            }
}
