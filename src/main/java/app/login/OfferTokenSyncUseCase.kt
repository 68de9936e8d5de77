/*
 * Refreshes the locally stored offer tokens from the API when the stored set falls below a limit.
 * The flow reads stored tokens on the handler thread and checks them with
 * `OfferToken.isBelowLimit`. When needed, it fetches from the API on the IO scheduler and writes
 * the result back on the handler thread. Database access stays on the handler thread and network
 * access on the IO scheduler.
 */
package app.login

import api.service.ReviewService
import app.offer.OfferToken
import scheduler.SchedulerExecutor
import io.reactivex.Completable
import io.reactivex.Single
import repository.ProductRepository
import javax.inject.Inject

class OfferTokenSyncUseCase @Inject constructor(
    private val offersService: ReviewService,
    private val offerTokenLocalDataSource: ProductRepository,
    private val schedulerExecutor: SchedulerExecutor
) {
    fun syncOfferTokens(): Completable {
        return fetchTokensFromDb()
            .flatMapCompletable { tokens -> fetchOffersIfNeeded(tokens) }
    }

    private fun fetchOffersIfNeeded(offerTokens: List<OfferToken>): Completable {
        // When the limit is not crossed, nothing is fetched or written and the stream completes at
        // once. A fetch or write failure fails the returned `Completable`.
        return if (isOfferTokenExpired(offerTokens)) {
            fetchOffersFromApi()
                .flatMapCompletable { tokensFromApi -> persistTokens(tokensFromApi) }
        } else {
            Completable.complete()
        }
    }

    private fun isOfferTokenExpired(offerTokens: List<OfferToken>): Boolean {
        return OfferToken.isBelowLimit(offerTokens)
    }

    private fun fetchTokensFromDb(): Single<List<OfferToken>> {
        return Single.fromCallable<List<OfferToken>> { getLocalTokens() }
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)
    }

    private fun getLocalTokens() = offerTokenLocalDataSource.getAll()

    private fun fetchOffersFromApi(): Single<List<OfferToken>> {
        return offersService.listReviews()
            .subscribeOn(schedulerExecutor.io)
    }

    /**
     * Every token returned by the API is passed to `insertAll`.
     */
    private fun persistTokens(tokensFromApi: List<OfferToken>): Completable {
        return Completable.fromCallable { writeTokens(tokensFromApi) }
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)
    }

    private fun writeTokens(tokensFromApi: List<OfferToken>) {
        offerTokenLocalDataSource.insertAll(tokensFromApi)
    }
}
