/*
 * Looks up one offer and one outlet by id from local sources and pairs them. The lookup is
 * deferred until subscription and both runs on and delivers results on the executor's handler
 * thread.
 */
package app.offer2

import app.booking.OfferOutlet
import io.reactivex.MaybeSource
import scheduler.SchedulerExecutor
import repository.AccessRepository
import repository.BenefitRepository
import javax.inject.Inject

class OfferOutletRepository @Inject constructor(private val offerLocalDataSource: BenefitRepository,
                                                private val outletLocalDataSource: AccessRepository,
                                                private val schedulerExecutor: SchedulerExecutor) {

    /**
     * Emits the pair only when both lookups return non-null. A known offer id paired with an
     * unknown outlet id completes empty.
     */
    private fun fetchOfferOutlet(offerId: Int, outletId: Int): MaybeSource<OfferOutlet> {
        val offer = offerLocalDataSource.findById(offerId)
        val outlet = outletLocalDataSource.findById(outletId)

        return if (offer != null && outlet != null) {
            io.reactivex.Maybe.just(OfferOutlet(offer, outlet))
        } else io.reactivex.Maybe.empty()
    }

    fun getOfferOutlet(offerId: Int, outletId: Int): io.reactivex.Maybe<OfferOutlet> {
        // Because of defer, each subscription reads both sources again.
        return io.reactivex.Maybe.defer { fetchOfferOutlet(offerId, outletId) }
                .subscribeOn(schedulerExecutor.handlerThread)
                .observeOn(schedulerExecutor.handlerThread)
    }
}
