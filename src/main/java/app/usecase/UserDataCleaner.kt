/*
 * Wipes the signed-in user's state by chaining many clear steps into the one Completable that
 * execute() returns. Most steps are deferred through fromCallable, so nothing is removed until the
 * caller subscribes, and the steps then run one after another in the listed order. Several
 * repository clears move to the background scheduler. The token, profile and key-value removals
 * run on whichever thread the chain is on when it reaches them.
 */
package app.usecase

import app.airport.CachedAirportsProvider
import app.auth4.AllocationRepository
import app.auth4.UserTokenStorage
import app.config5.Contract
import scheduler.SchedulerExecutor
import app.lounge.FavouriteLoungeRepository
import app.location.NearbyCityRepository
import app.login.ClearICADataUseCase
import network.ClearRequest
import app.offercode2.CacheStore
import outlet.OutletRepository
import io.reactivex.Completable
import storage.ProfileSecureStorage
import storage.KeyValueStore
import app.sync2.SyncService
import repository.BenefitRepository
import repository.BookmarkRepository
import repository.OfferRepository
import repository.ParkingRepository
import repository.ProductRepository
import repository.VisitRepository
import javax.inject.Inject

/**
 * Constructing it only stores the collaborators and starts no work; every clear happens inside the
 * Completable from execute().
 */
open class UserDataCleaner @Inject constructor(
  private val userTokenStorage: UserTokenStorage,
  private val inMemoryTokenStorage: Contract,
  private val profileSecureStorage: ProfileSecureStorage,
  private val syncService: SyncService,
  private val offerDataSource: BenefitRepository,
  private val outletRepository: OutletRepository,
  private val offerSetDataSource: OfferRepository,
  private val offerTokenLocalDataSource: ProductRepository,
  private val offerCodeRepository: CacheStore,
  private val allocationRepository: AllocationRepository,
  private val visitHistoryLocalDataSource: ParkingRepository,
  private val favouriteLoungeRepository: FavouriteLoungeRepository,
  private val bookmarkDataSource: VisitRepository,
  private val clearSubscriptionsUseCase: ClearRequest,
  private val keyValueStore: KeyValueStore,
  private val cachedAirportsProvider: CachedAirportsProvider,
  private val clearICADataUseCase: ClearICADataUseCase,
  private val schedulerExecutor: SchedulerExecutor,
  private val clearCardOnFileUpdateDialogUseCase: ClearCardOnFileUpdateDialogUseCase
) : UseCase {

  /**
   * Each access to a getter like this builds a fresh Completable. subscribeOn moves the clear to
   * the background scheduler, and unsubscribeOn keeps disposal there as well.
   */
  private val clearOfferTokens: Completable
    get() = Completable.fromCallable { this.clearOfferTokenCache() }
        .subscribeOn(schedulerExecutor.background())
        .unsubscribeOn(schedulerExecutor.background())

  private fun clearOfferTokenCache() {
    offerTokenLocalDataSource.clear()
  }

  private val clearVisitHistory: Completable
    get() = Completable.fromCallable { this.clearVisitHistoryCache() }
        .subscribeOn(schedulerExecutor.background())
        .unsubscribeOn(schedulerExecutor.background())

  private fun clearVisitHistoryCache() {
    visitHistoryLocalDataSource.clear()
  }

  private val clearBookmarks: Completable
    get() = Completable.fromCallable { this.clearBookmarkCache() }
        .subscribeOn(schedulerExecutor.background())
        .unsubscribeOn(schedulerExecutor.background())

  private fun clearBookmarkCache() {
    bookmarkDataSource.clear()
  }

  /**
   * Removes the key that CoBrandLogoUseCase caches the logo URL under, so its next getLogoUrl call
   * finds nothing cached and fetches again.
   */
  private val clearCoBrandLogoUrl: Completable
    get() = Completable.fromCallable { this.clearCoBrandLogoUrlFromPreferenceStorage() }

  private fun clearCoBrandLogoUrlFromPreferenceStorage() {
    keyValueStore.remove(CO_BRAND_LOGO_URL_CACHED_VALUE)
  }

  private val clearFirstStorageKey: Completable
    get() = Completable.fromCallable { this.clearFirstStorage() }

  private fun clearFirstStorage() {
    // The key is looked up from NearbyCityRepository when the step runs, not when execute()
    // assembles the chain.
    val firstStorageKey = NearbyCityRepository.getLastCheckKey()
    keyValueStore.remove(firstStorageKey)
  }

  private val clearSecondStorageKey: Completable
    get() = Completable.fromCallable { this.clearSecondStorage() }

  private fun clearSecondStorage() {
    val secondStorageKey = NearbyCityRepository.getCityKey()
    keyValueStore.remove(secondStorageKey)
  }

  private val clearStorage: Completable
    get() {
      // Both token stores are cleared in one step. If the first clear throws, fromCallable reports
      // the error and the second clear is skipped.
      return Completable.fromCallable {
        inMemoryTokenStorage.clear()
        userTokenStorage.clear()
      }
    }

  private val clearUserProfile: Completable
    get() {
      return Completable.fromCallable {
        profileSecureStorage.clear()
      }
    }

  private val clearAllowVisitHistorySyncFlag: Completable
    get() = Completable.fromCallable { this.clearAllowVisitHistorySyncFlag() }

  private val clearFetchVisitsFlag: Completable
    get() = Completable.fromCallable { this.clearFetchVisitsFlag() }

  private val clearICAData: Completable
    get() = Completable.fromCallable { this.clearICAData() }

  private val clearAirports: Completable
    get() = Completable.fromCallable { this.clearAirports() }

  private val clearTakeoutKey: Completable
    get() = Completable.fromCallable { this.clearTakeoutKey() }

  private val clearCardOnFileUpdateDialog: Completable
    get() = Completable.fromCallable { this.clearCardOnFileUpdateDialog() }

  private fun clearAllowVisitHistorySyncFlag() {
    keyValueStore.remove(AT_LEAST_ONE_SUCCESSFUL_VISIT_HISTORY_FETCH)
  }

  private fun clearFetchVisitsFlag() {
    keyValueStore.remove(Companion.FETCH_VISITS_FROM_API)
  }

  private fun clearICAData() {
    clearICADataUseCase.execute()
  }

  private fun clearAirports() {
    cachedAirportsProvider.clearAirports()
  }

  private fun clearTakeoutKey() {
    keyValueStore.remove(TAKEOUT_KEY)
  }

  private fun clearCardOnFileUpdateDialog() {
    clearCardOnFileUpdateDialogUseCase.clearDialogState()
  }

  private fun clearOfferData() {
    offerDataSource.clear()
  }

  private val clearOfferData: Completable
    get() {
      return Completable.fromCallable { this.clearOfferData() }
          .subscribeOn(schedulerExecutor.background())
          .unsubscribeOn(schedulerExecutor.background())
    }

  private fun clearOfferSets() {
    offerSetDataSource.clear()
  }

  private val clearOfferSets: Completable
    get() {
      return Completable.fromCallable { this.clearOfferSets() }
          .subscribeOn(schedulerExecutor.background())
          .unsubscribeOn(schedulerExecutor.background())
    }

  /**
   * concatArray subscribes to each step only after the previous one completes, and the first error
   * ends the chain with every later step unrun. For example, if syncProfile() fails, the logo URL,
   * the nearby-city keys and the flags all stay in place.
   */
  override fun execute(): Completable {
    // The repository and use-case clear() calls here are made while the array is being built,
    // unlike the property steps, whose work stays deferred inside fromCallable.
    return Completable.concatArray(
        clearStorage,
        clearUserProfile,
        clearSubscriptionsUseCase.clear(),
        clearOfferData,
        outletRepository.clear(),
        clearOfferSets,
        clearOfferTokens,
        offerCodeRepository.clear(),
        allocationRepository.clear(),
        clearVisitHistory,
        favouriteLoungeRepository.clear(),
        clearBookmarks,
        syncService.syncProfile().ignoreElement(),
        clearCoBrandLogoUrl,
        clearFirstStorageKey,
        clearSecondStorageKey,
        clearAllowVisitHistorySyncFlag,
        clearFetchVisitsFlag,
        clearICAData,
        clearAirports,
        clearTakeoutKey,
        clearCardOnFileUpdateDialog
    )
  }

  companion object {

    /**
     * Equals the key CoBrandLogoUseCase writes the logo URL under; the two are separate constants,
     * so a change to one must be mirrored in the other.
     */
    private val CO_BRAND_LOGO_URL_CACHED_VALUE = "CO_BRAND_LOGO_URL"

    private val AT_LEAST_ONE_SUCCESSFUL_VISIT_HISTORY_FETCH = "AT_LEAST_ONE_SUCCESSFUL_VISIT_HISTORY_FETCH"

    private val FETCH_VISITS_FROM_API = "FETCH_VISITS_FROM_API"

    private val TAKEOUT_KEY = "TAKEOUT_KEY"
  }
}
