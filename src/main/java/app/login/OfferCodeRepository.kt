/*
 * Supplies an offer code for given parameters, reusing a stored one when it matches and is still
 * valid, otherwise generating a fresh one from an offer token. Generation takes the first token
 * from the local token store, or, when that store is empty, fetches tokens from the review
 * service, stores them and uses the first. The token must still be present in the token store
 * before the generator turns it into a code, which is then inserted into the code store and
 * emitted. Store reads are deferred until subscription, so each subscriber sees the stores as they
 * are at that moment.
 */
package app.login

import api.service.ReviewService
import app.offercode.OfferCodeGenerator
import app.offercode2.OfferCodeParams
import com.rallazo.domain.ConnectionException
import com.rallazo.domain.OfferCodeFetchException
import app.offer.OfferCode
import app.offer.OfferToken
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import repository.CardRepository
import repository.ProductRepository
import scheduler.SchedulerExecutor
import java.io.IOException
import javax.inject.Inject

open class OfferCodeRepository @Inject constructor(
    private val offerCodeLocalDataSource: CardRepository,
    private val offerTokenLocalDataSource: ProductRepository,
    private val offerCodeGenerator: OfferCodeGenerator,
    private val offersService: ReviewService,
    private val scheduler: SchedulerExecutor
) {
    /**
     * Deferring means the stored codes are read when the Single is subscribed, and again on each
     * resubscription, not when getOfferCode is called.
     */
    open fun getOfferCode(offerCodeParams: OfferCodeParams): Single<OfferCode> =
        Single.defer { fetchOfferCodeOrFallback(offerCodeParams) }


    // Reuses a stored offer code unless a new one is requested or the stored one has expired
    private fun fetchOfferCodeOrFallback(offerCodeParams: OfferCodeParams) =
        findExistingOfferCode(offerCodeParams)?.let { offerCode ->
            when {
                // alwaysCreateNew wins over a valid stored match; the expiry check only runs when
                // it is false.
                offerCodeParams.alwaysCreateNew -> generateAndStoreOfferCode(offerCodeParams)
                offerCode.isExpiredFor(offerCodeParams) -> generateAndStoreOfferCode(offerCodeParams)
                else -> Single.just(offerCode)
            }
        } ?: generateAndStoreOfferCode(offerCodeParams)



    /**
     * The new code is inserted in doOnSuccess, so it is in the code store before the subscriber
     * receives it; any failure earlier in the chain skips the insert.
     */
    private fun generateAndStoreOfferCode(offerCodeParams: OfferCodeParams) =
        getOfferToken2()
            .flatMap { createOfferCodeForToken(it) }
            .map { generateOfferCode(offerCodeParams, it) }
            .doOnSuccess { offerCodeLocalDataSource.insert(it) }


    private fun createOfferCodeForToken(it: OfferToken) =
        deleteOfferToken(it).toSingleDefault(it)


    private fun generateOfferCode(offerCodeParams: OfferCodeParams, offerToken: OfferToken) =
        offerCodeGenerator.generateOfferCode(offerToken, offerCodeParams)


    private fun findExistingOfferCode(offerCodeParams: OfferCodeParams) =
        offerCodeLocalDataSource.findAll().firstOrNull { it.matches(offerCodeParams) }


    private fun getOfferToken2(): Single<OfferToken> =
        Single.defer { loadOfferTokens() }


    private fun loadOfferTokens(): SingleSource<OfferToken> =
        offerTokenLocalDataSource.getAll().let {
            // Any stored token short-circuits the network: with tokens A and B stored, A is used
            // and the service is not called.
            if (it.isNotEmpty())
                Single.just(it.first())
            else fetchOfferTokensFromService(it)
        }


    /**
     * An empty list from the service makes first() throw NoSuchElementException inside map, which
     * onErrorResumeNext also catches; that error has no cause, so it ends as
     * OfferCodeFetchException.
     */
    private fun fetchOfferTokensFromService(existingTokens: List<OfferToken>): Single<OfferToken> =
        offersService.listReviews()
            .subscribeOn(scheduler.io)
            .observeOn(scheduler.handlerThread)
            .unsubscribeOn(scheduler.handlerThread)
            .doOnSuccess { storeOfferTokens(it) }
            .map { firstOfferToken(it) }
            .onErrorResumeNext { error: Throwable -> recoverOfferTokens(existingTokens, error) }

    private fun storeOfferTokens(it: List<OfferToken>?) {
        offerTokenLocalDataSource.insertAll(it)
    }

    private fun firstOfferToken(it: List<OfferToken>) =
        it.first()

    private fun recoverOfferTokens(
        existingTokens: List<OfferToken>,
        it: Throwable
    ) = resolveOfferTokenError(existingTokens, it)

    // Connection failures are passed on, any other failure becomes an OfferCodeFetchException
    private fun resolveOfferTokenError(existingTokens: List<OfferToken>, it: Throwable) =
        it.cause.let { throwable ->
            when {
                existingTokens.isNotEmpty() -> Single.just(existingTokens.first())
                throwable is ConnectionException -> Single.error(throwable)
                else -> Single.error(OfferCodeFetchException())
            }
        }

    private fun deleteOfferToken(offerToken: OfferToken) =
        Completable.defer { deleteOfferTokenOrError(offerToken) }


    /**
     * Completes only while the token is still in the token store; otherwise the IOException fails
     * generateAndStoreOfferCode and no code is stored.
     */
    private fun deleteOfferTokenOrError(offerToken: OfferToken): Completable =
        if (offerTokenLocalDataSource.contains(offerToken))
            Completable.complete() else
            Completable.error(IOException("Failed to delete OfferToken"))
}
