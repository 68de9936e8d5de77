/*
 * Saves a card and then refreshes the stored profile, as one Completable. A
 * NonRecoverableException with code 400 from saving becomes CardNotVerifiedException; other errors
 * pass through unchanged. concatWith starts the refresh only after saving completes, so a failed
 * save skips it. Work runs on the background scheduler and results arrive on the foreground one.
 */
package app.card.submit

import api.service.ProductService
import app.profile4.Profile
import app.usecase.CardOnFileUpdateDialogStorage
import model.Card
import com.rallazo.domain.NonRecoverableException
import com.rallazo.domain.usecase.admc.CardNotVerifiedException
import io.reactivex.Completable
import scheduler.SchedulerExecutor
import storage.ProfileSecureStorage
import javax.inject.Inject

class CardSubmissionUseCase @Inject constructor(
    private val cardSubmitService: CardRepository,
    private val executor: SchedulerExecutor,
    private val userService: ProductService,
    private val profileSecureStorage: ProfileSecureStorage,
    private val unverifiedCardUpdateDialogUseCase: CardOnFileUpdateDialogStorage
) {

    fun submitCard(card: Card): Completable {
        val submitCard = cardSubmitService.saveCard(card).onErrorResumeNext {
            Completable.error(translateError(it))
        }
        // A failed profile refresh does not fail the submission.
        val refreshProfile = refreshUserProfile().onErrorResumeNext {
            Completable.complete()
        }
        return submitCard.concatWith(refreshProfile)
            .subscribeOn(executor.background)
            .observeOn(executor.foreground)
    }

    // A bad request on submit means the card was not verified.
    private fun translateError(e: Throwable): Throwable {
        return when (e) {
            is NonRecoverableException -> {
                when (e.errorCode) {
                    HTTP_BAD_REQUEST -> CardNotVerifiedException()
                    else -> e
                }
            }
            else -> e
        }
    }

    private fun refreshUserProfile(): Completable {
        // The fetched profile is stored as a side effect and then dropped, so only completion or
        // an error reaches the caller.
        return userService.fetchAll()
            .doOnSuccess { saveProfile(it) }
            .ignoreElement()
    }

    private fun saveProfile(profile: Profile) {
        // The dialog flag is marked only after the profile has been saved.
        profileSecureStorage.save(profile)
        unverifiedCardUpdateDialogUseCase.markProfileApiCalledIfDialogShown()
    }

    companion object {
        private const val HTTP_BAD_REQUEST = 400
    }
}
