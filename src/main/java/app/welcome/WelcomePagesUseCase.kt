/*
 * Maps each profile emission to whether welcome pages should show, which is true only when a
 * profile exists and the repository allows it.
 */
package app.welcome

import app.usecase.UserProfileProvider
import functional.Maybe
import javax.inject.Inject
import io.reactivex.Observable
import repository.WelcomePagesRepository

class WelcomePagesUseCase @Inject constructor(
    private val fetchProfileUseCase: UserProfileProvider,
    private val welcomePagesRepository: WelcomePagesRepository
) {

    fun observeWelcomePagesToPresent(): Observable<Boolean> =
        fetchProfileUseCase.observeOptionalProfile().toObservable().map { it.isWelcomeRequired() }

    /**
     * The repository is queried on each emission, and only when a profile is present.
     */
    private fun Maybe<*>.isWelcomeRequired() =
        isPresent && welcomePagesRepository.shouldShowWelcomePages()

}
