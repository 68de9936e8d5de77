/*
 * Works out which terminals of an airport have something usable. It loads outlets, offers,
 * terminals and lounges from the injected repositories. It appends a terminal without terminal id
 * when lounges or valid offers exist that belong to no terminal. It then sets the active-lounge
 * and offer flags on each terminal and keeps the flagged ones. The Rx work is subscribed on the
 * executor's scheduler, and the result is the first combined list, or an empty list on failure.
 */
package app.terminal

import app.booking.Offer
import app.booking.OfferOutlet
import app.booking.Outlet
import app.inventory.Airport
import app.inventory.Lounge
import app.inventory.Terminal
import app.login.ListingLoader
import app.profile4.Profile
import app.version.DateUtils
import storage.ProfileSecureStorage
import io.reactivex.Observable
import io.reactivex.Single
import scheduler.SchedulerExecutor
import repository.AccessRepository
import repository.AirportRepository
import repository.BenefitRepository
import repository.LoungeRepository
import repository.TerminalRepository
import javax.inject.Inject

class GrabTerminalRepository @Inject constructor(
    private val airportDataSource: AirportRepository,
    private val terminalDataSource: TerminalRepository,
    private val outletDataSource: AccessRepository,
    private val offerDataSource: BenefitRepository,
    private val schedulerExecutor: SchedulerExecutor,
    private val loungeDataSource: LoungeRepository,
    private val profileSecureStorage: ProfileSecureStorage,
    private val validOffersUseCase: ListingLoader
) {

    fun getEligibleTerminals(airportCode: String): Single<List<Terminal>> {
        // The predicate is always false, so only terminals flagged with active lounges or offers
        // pass the filter.
        return getEligibleTerminalsFor(airportCode) { _, _, _ -> false }
    }

    fun getEligibleTerminalsFor(
        airportCode: String,
        isAirportEligibleForGrab: (Airport?, Terminal?, Profile?) -> Boolean
    ): Single<List<Terminal>> {
        val getOutlets = outletDataSource.findByAirport(airportCode)
        // fromCallable defers findAll until subscription, and because this is subscribed inside
        // the outlets flatMap, findAll runs again for each outlets emission.
        val getOffers = Observable.fromCallable { offerDataSource.findAll() }
        val getTerminals = terminalDataSource.findByAirport(airportCode)
        val finalTerminalList = getTerminalsWithFallback(airportCode, getTerminals)

        return getOutlets
            .flatMap { outlets ->
                getOffers.flatMap { offers ->
                    finalTerminalList.flatMap { terminals ->
                        val airport = airportDataSource.findByCode(airportCode)
                        // Airport and profile are read when terminals emit, not when this method
                        // is called, and a null profile excludes no lounges.
                        val profile = profileSecureStorage.profile
                        loungeDataSource.findByAirports(listOf(airport))
                            .map { lounges ->
                                // Lounges the profile excludes are left out
                                val excludedLounges = profile?.excludedLounges ?: emptyList()
                                // Example: if the profile excludes code "A" and the airport has
                                // lounges A and B, only B can set a terminal's active-lounge flag.
                                val updatedLounges = lounges.filter { lounge -> !excludedLounges.contains(lounge.loungeCode) }
                                // markTerminalEligibility runs inside the filter because it must
                                // mutate the terminal before its flags are read. It only ever sets
                                // flags to true and never clears them.
                                terminals.filter { terminal ->
                                    markTerminalEligibility(terminal, updatedLounges, outlets, offers)
                                    terminal.hasActiveLounges()
                                        || terminal.hasOffers()
                                        || isAirportEligibleForGrab(airport, terminal, profile)
                                }
                            }
                    }
                }
            }
            .subscribeOn(schedulerExecutor.scheduler())
            .unsubscribeOn(schedulerExecutor.scheduler())
            .take(1L)
            .first(emptyList<Terminal>())
            .onErrorReturn { emptyList() }
    }

    /**
     * True when any lounge at the airport has a null or empty terminal id.
     */
    private fun isOrphanLoungeAvailable(airportCode: String): Observable<Boolean> {
        return loungeDataSource.findByAirport(airportCode)
            .map { toLoungeTerminalIds(it) }
            .map { containsEmptyTerminalId(it) }
    }

    private fun toLoungeTerminalIds(loungeList: List<Lounge>): List<String?> {
        return loungeList.map { it.terminalId }
    }

    private fun containsEmptyTerminalId(terminalIdList: List<String?>): Boolean {
        return terminalIdList.any { it.isNullOrEmpty() }
    }

    /**
     * True when any outlet of the offers loaded for the airport has a null or empty terminal id.
     */
    private fun isOrphanOfferAvailable(airportCode: String): Observable<Boolean> {
        return validOffersUseCase.loadByNumbers(airportCode)
            .map { toOfferOutletIds(it) }
            .map { containsEmptyOutletTerminalId(it) }
            .toObservable()
    }

    private fun toOfferOutletIds(offerOutletList: List<OfferOutlet>): List<String?> {
        return offerOutletList.map { it.outlet.terminalId }
    }

    private fun containsEmptyOutletTerminalId(terminalIdList: List<String?>): Boolean {
        return terminalIdList.any { it.isNullOrEmpty() }
    }

    // Adds a terminal without terminal id when lounges or offers exist that belong to no terminal
    private fun getTerminalsWithFallback(
        airportCode: String,
        getTerminals: Observable<MutableList<Terminal>>
    ): Observable<MutableList<Terminal>> {
        // zip pairs the first lounge flag with the first offer flag, and if either is true the
        // default terminal is appended to the list.
        return Observable.zip(
            isOrphanLoungeAvailable(airportCode),
            isOrphanOfferAvailable(airportCode)
        ) { isOrphanLoungeAvailable, isOrphanOfferAvailable ->
            combineOrphanFlags(isOrphanLoungeAvailable, isOrphanOfferAvailable)
        }
            .flatMap { shouldShowDefaultTerminal ->
                if (shouldShowDefaultTerminal) {
                    // The default terminal is added in place, so the list object emitted by the
                    // repository itself grows.
                    getTerminals.map { mutableTerminalList ->
                        addDefaultTerminal(airportCode, mutableTerminalList)
                    }
                } else {
                    getTerminals
                }
            }
    }

    private fun addDefaultTerminal(
        airportCode: String,
        mutableTerminalList: MutableList<Terminal>
    ): MutableList<Terminal> {
        val terminal = Terminal.newBuilder()
            .setPortLocationId(airportCode)
            .build()
        mutableTerminalList.add(terminal)
        return mutableTerminalList
    }

    private fun combineOrphanFlags(
        isOrphanLoungeAvailable: Boolean,
        isOrphanOfferAvailable: Boolean
    ): Boolean {
        return isOrphanLoungeAvailable || isOrphanOfferAvailable
    }

    // A lounge or outlet without terminal id matches a terminal without one
    private fun markTerminalEligibility(
        terminal: Terminal,
        lounges: List<Lounge>,
        outlets: List<Outlet>,
        offers: List<Offer>
    ) {
        // Null and empty terminal ids count as equal, so a lounge with "" matches a terminal with
        // null, and otherwise the ids must be equal. Example: a lounge with terminal id "T2" flags
        // only terminal "T2".
        val hasLounge = lounges.any {
            (it.terminalId.isNullOrEmpty() && terminal.terminalId.isNullOrEmpty()) ||
                    (it.terminalId == terminal.terminalId)
        }
        if (hasLounge) {
            terminal.setHasActiveLounges(true)
        }
        if (hasEligibleOffer(outlets, terminal, offers)) {
            terminal.setHasOffers(true)
        }
    }

    private fun hasEligibleOffer(
        outlets: List<Outlet>,
        terminal: Terminal,
        offers: List<Offer>
    ): Boolean {
        return outlets.any { outlet ->
            val terminalMatches = (outlet.terminalId.isNullOrEmpty() && terminal.terminalId.isNullOrEmpty()) ||
                    (outlet.terminalId == terminal.terminalId)
            // An outlet counts when it matches the terminal the same way lounges do, lists at
            // least one offer id, and one of those ids belongs to an offer that has valid extended
            // data and is within its dates. Example: an outlet in T1 listing ids [5, 7] flags T1
            // when offer 7 is valid, even if no offer 5 exists.
            terminalMatches && outlet.offerIds.isNotEmpty() && hasOfferForOutlet(outlet, offers)
        }
    }

    private fun hasOfferForOutlet(outlet: Outlet, offers: List<Offer>): Boolean {
        return offers.any { offer ->
             outlet.offerIds.contains(offer.id) && offer.hasValidExtendedData() && isValidOfferDate(offer)
        }
    }

    private fun isValidOfferDate(offer: Offer) =
        DateUtils.isBetween(offer.startDate, offer.endDate, "dd-MM-yyyy")
}
