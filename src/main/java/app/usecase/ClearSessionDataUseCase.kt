/*
 * Extends the base user data cleaner so that a session reset also empties six more stores:
 * airports, terminals, lounges, outlets, offers and recents. Most constructor parameters are only
 * forwarded to the base class. The six repositories and the scheduler executor are kept as fields
 * here, and the executor is also passed up to the base class. execute runs the base class's
 * clearing first and then each extra clear in turn, each one on the executor's handler thread.
 */
package app.usecase

import app.airport.CachedAirportsProvider
import app.auth4.AllocationRepository
import app.auth4.UserTokenStorage
import app.config5.Contract
import app.login.ClearICADataUseCase
import network.ClearRequest
import app.offercode2.CacheStore
import app.sync2.SyncService
import app.lounge.FavouriteLoungeRepository
import io.reactivex.Completable
import outlet.OutletRepository
import storage.ProfileSecureStorage
import repository.AccessRepository
import repository.AirportRepository
import repository.BenefitRepository
import repository.LoungeRepository
import repository.OfferRepository
import repository.ParkingRepository
import repository.ProductRepository
import repository.ServiceCache
import repository.TerminalRepository
import repository.VisitRepository
import scheduler.SchedulerExecutor
import storage.KeyValueStore
import javax.inject.Inject

/**
 * Parameters without val reach only the UserDataCleaner constructor below. Those marked private
 * val are kept for the extra clears in execute, and schedulerExecutor serves both purposes.
 */
class ClearSessionDataUseCase @Inject constructor(
        userTokenStorage: UserTokenStorage,
        inMemoryTokenStorage: Contract,
        profileSecureStorage: ProfileSecureStorage,
        syncService: SyncService,
        offerDataSource: BenefitRepository,
        outletRepository: OutletRepository,
        offerSetDataSource: OfferRepository,
        offerTokenLocalDataSource: ProductRepository,
        offerCodeRepository: CacheStore,
        allocationRepository: AllocationRepository,
        visitHistoryLocalDataSource: ParkingRepository,
        favouriteLoungeRepository: FavouriteLoungeRepository,
        bookmarkDataSource: VisitRepository,
        clearSubscriptionsUseCase: ClearRequest,
        keyValueStore: KeyValueStore,
        cachedAirportsProvider: CachedAirportsProvider,
        clearICADataUseCase: ClearICADataUseCase,
        clearCardOnFileUpdateDialogUseCase: ClearCardOnFileUpdateDialogUseCase,
        private val airports: AirportRepository,
        private val terminals: TerminalRepository,
        private val lounges: LoungeRepository,
        private val outlets: AccessRepository,
        private val offers: BenefitRepository,
        private val recents: ServiceCache,
        private val schedulerExecutor: SchedulerExecutor
)
    : UserDataCleaner(
        userTokenStorage,
        inMemoryTokenStorage,
        profileSecureStorage,
        syncService,
        offerDataSource,
        outletRepository,
        offerSetDataSource,
        offerTokenLocalDataSource,
        offerCodeRepository,
        allocationRepository,
        visitHistoryLocalDataSource,
        favouriteLoungeRepository,
        bookmarkDataSource,
        clearSubscriptionsUseCase,
        keyValueStore,
        cachedAirportsProvider,
        clearICADataUseCase,
        schedulerExecutor,
        clearCardOnFileUpdateDialogUseCase)  {

    // concatArray subscribes to each Completable only after the previous one completes. The base
    // cleanup therefore finishes before airports are cleared, and the six clears run one after
    // another, never in parallel. If any step fails, the whole result errors and the later clears
    // do not run. For example, a failure in lounges.clear() leaves outlets, offers and recents
    // untouched. subscribeOn moves each clear onto the handler thread, and unsubscribeOn sends
    // disposal there as well.
    override fun execute(): Completable {
        return Completable.concatArray(
                super.execute(),
                Completable.fromAction({ airports.clear() }).subscribeOn(schedulerExecutor.handlerThread).unsubscribeOn(schedulerExecutor.handlerThread),
                Completable.fromAction({ terminals.clear() }).subscribeOn(schedulerExecutor.handlerThread).unsubscribeOn(schedulerExecutor.handlerThread),
                Completable.fromAction({ lounges.clear() }).subscribeOn(schedulerExecutor.handlerThread).unsubscribeOn(schedulerExecutor.handlerThread),
                Completable.fromAction({ outlets.clear() }).subscribeOn(schedulerExecutor.handlerThread).unsubscribeOn(schedulerExecutor.handlerThread),
                Completable.fromAction({ offers.clear() }).subscribeOn(schedulerExecutor.handlerThread).unsubscribeOn(schedulerExecutor.handlerThread),
                Completable.fromAction({ recents.clear() }).subscribeOn(schedulerExecutor.handlerThread).unsubscribeOn(schedulerExecutor.handlerThread)
        )
    }
}
