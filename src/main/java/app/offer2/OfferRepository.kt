/*
 * Loads offers for a list of ids from the local benefit store as an Observable, and a null result
 * from the store becomes a single emitted empty list.
 */
package app.offer2

import app.booking.Offer
import repository.BenefitRepository
import javax.inject.Inject

open class OfferRepository @Inject constructor(private val offerLocalDataSource: BenefitRepository) {

    open fun fetchOffers(offerIds: List<Int>): io.reactivex.Observable<List<Offer>> {
        return offerLocalDataSource.findByIds(offerIds)
                ?: io.reactivex.Observable.just(emptyList())
    }
}
