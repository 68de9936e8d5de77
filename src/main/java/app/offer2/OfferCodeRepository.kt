/*
 * Finds the offers that stored offer codes give access to and that are valid for a given start
 * time. For each code it looks up the offer, takes the outlet and zips the two into an
 * ActiveOfferOutlet. It then zips all of those together and keeps the ones that isValidFor
 * accepts. Both an empty code list and an empty filtered list end as an empty Maybe. The public
 * method defers the whole lookup until subscription and runs it on the executor's handler thread.
 */
package app.offer2

import app.booking.ActiveOfferOutlet
import app.booking.OfferOutlet
import app.offer.OfferCode
import io.reactivex.rxkotlin.Maybes
import io.reactivex.MaybeSource
import scheduler.SchedulerExecutor
import repository.AccessRepository
import repository.BenefitRepository
import repository.CardRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OfferCodeRepository @Inject constructor(private val offerDataSource: BenefitRepository,
                                              private val offerCodeDataSource: CardRepository,
                                              private val outletDataSource: AccessRepository,
                                              private val schedulerExecutor: SchedulerExecutor) {

    private fun fetchOffer(offerCode: OfferCode) = offerDataSource.findById(offerCode.offerId)

    private fun fetchAvailableOffers(startDate: Long, unit: TimeUnit): MaybeSource<List<ActiveOfferOutlet>> {
        // This runs inside defer, so the codes are read at subscription time and not when
        // getAvailableOffers is called.
        val offerCodes = offerCodeDataSource.getAll()
        if (offerCodes.isEmpty()) {
            return io.reactivex.Maybe.empty()
        }

        // Pair every offer code with its offer and outlet
        val maybes = offerCodes.mapNotNull {
            // If fetchOffer returns null, this Maybe completes empty instead of emitting.
            val maybeOffer = io.reactivex.Maybe.fromCallable { fetchOffer(it) }
            // Only the first emitted outlet is taken, and an error from the outlet source becomes
            // an empty completion.
            val maybeOutlet = outletDataSource.observeById(it.outletId).singleElement().onErrorComplete()

            // The pair is emitted only when both the offer and the outlet are present; otherwise
            // this code's Maybe completes empty.
            Maybes.zip(maybeOffer, maybeOutlet) { offer, outlet ->
                ActiveOfferOutlet(OfferOutlet(offer, outlet), it)
            }
        }

        // Maybe.zip over a list completes empty as soon as any source completes empty, so one code
        // without an offer or outlet makes the whole result empty.
        return io.reactivex.Maybe.zip(maybes) { os -> filterAvailable(startDate, unit, os) }.flatMap { offers -> toOffersOrEmpty(offers) }
    }

    /**
     * zip hands its results over as Array<Any>, so the safe cast restores the type before the
     * isValidFor filter is applied.
     */
    private fun filterAvailable(startDate: Long, unit: TimeUnit, os: Array<Any>): List<ActiveOfferOutlet> {
        val mapNotNull = os.mapNotNull { it as? ActiveOfferOutlet }
        return mapNotNull.filter { it.isValidFor(startDate, unit) }
    }

    private fun toOffersOrEmpty(offers: List<ActiveOfferOutlet>): MaybeSource<List<ActiveOfferOutlet>> {
        return if (offers.isEmpty()) {
            io.reactivex.Maybe.empty()
        } else io.reactivex.Maybe.just(offers)
    }

    /**
     * Both subscribing and observing happen on the handler thread, so callers receive the result
     * on that thread too.
     */
    fun getAvailableOffers(startDate: Long, unit: TimeUnit): io.reactivex.Maybe<List<ActiveOfferOutlet>> {
        return io.reactivex.Maybe.defer { fetchAvailableOffers(startDate, unit) }
                .subscribeOn(schedulerExecutor.handlerThread)
                .observeOn(schedulerExecutor.handlerThread)
    }
}
