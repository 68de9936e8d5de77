/*
 * Runs the SyncService operations as RxJava chains over many collaborators and folds their
 * outcomes into a SyncResult, turning most failures into failure results instead of stream errors.
 * syncCards and syncTransactions first check for a profile when requiresProfileToSync says one is
 * needed. After that check, syncCards runs every sub-sync at once through runFullSync.
 * syncTransactions instead syncs location data only when the update timer says an update is due.
 * syncAccount starts side syncs without waiting for them and returns the login strategy's result.
 * Subclasses supply requiresProfileToSync and may add work through the open hooks.
 */
package app.sync2

import app.profile4.Profile
import api.service.ProductService
import com.rallazo.domain.sync.SyncException
import datastore.DataStore
import datastore.UpdateFileStorage
import io.reactivex.Completable
import io.reactivex.Single
import app.usecase.UserProfileProvider
import app.usecase.CardOnFileUpdateDialogStorage
import scheduler.SchedulerExecutor
import storage.ProfileSecureStorage
import storage.BundledDataLoader
import app.storage.FaqStorage
import network.ExecutableRequest
import app.login.AccountLoader
import app.login.OfferTokenSyncUseCase
import app.login.UpdateTimeTracker

abstract class AbstractSyncUseCase(
    private val dataStore: DataStore,
    private val locationService: ProfileSource,
    private val bundledDataLoader: BundledDataLoader,
    private val updateFileStorage: UpdateFileStorage,
    private val fetchProfileUseCase: UserProfileProvider,
    private val profileSecureStorage: ProfileSecureStorage,
    private val faqStorage: FaqStorage,
    private val syncOfferTokenUseCase: OfferTokenSyncUseCase,
    private val userService: ProductService,
    private val bookmarksSyncService: BookmarksSync,
    private val offerCodesSync: SyncAccountsUseCase,
    private val schedulerExecutor: SchedulerExecutor,
    private val getFaqsUseCase: AccountLoader,
    private val loginSyncStrategy: Syncable,
    private val syncTimer: UpdateTimeTracker,
    private val downloadSubscriptionsUseCase: ExecutableRequest,
    private val unverifiedCardUpdateDialogUseCase: CardOnFileUpdateDialogStorage
) : SyncService {

    /**
     * Nothing is fetched here: storage is cleared on the io scheduler, and any exception from
     * clearStorage becomes a failure result that keeps the cause, so the Single itself never
     * errors.
     */
    override fun syncProfile(): Single<SyncResult> = Single.fromCallable {
        try {
            clearStorage()
            SyncResult.success(false)
        } catch (e: Exception) {
            SyncResult.failure(SyncException("Failed to clear resources", e))
        }
    }.subscribeOn(schedulerExecutor.io())

    /**
     * The callable runs syncBookmarks on the subscribing thread, and its return value is ignored;
     * onErrorComplete drops any failure, so callers never see bookmark errors.
     */
    override fun syncAll(): Completable =
        Completable.fromCallable { bookmarksSyncService.syncBookmarks() }.onErrorComplete()

    override fun syncAccount(profile: Profile): Single<SyncResult> {
        // The list is mutable so offer token sync can be appended only for profiles with an offer
        // set id.
        val completables = mutableListOf(syncFaqs(profile), additionalProfileSync(profile))
        if (profile.hasOfferSetId()) {
            completables.add(syncOfferTokenUseCase.syncOfferTokens())
        }
        // Fire and forget: these run alongside the login sync
        Completable.mergeDelayError(completables).onErrorComplete().subscribe()
        // Bookmarks sync starts only after the login strategy succeeds, and the login SyncResult
        // is emitted unchanged whatever happens there; errors from loginSyncStrategy.execute
        // itself are not caught here.
        return loginSyncStrategy.execute()
            .flatMap { syncResult ->
                Completable.mergeDelayError(listOf(syncAll()))
                    .andThen(Single.just(syncResult))
                    .onErrorResumeNext { _: Throwable -> Single.just(syncResult) }
            }
    }

    /**
     * A new UpdateStorageSync is built on every call.
     */
    override fun syncOffers(): Single<SyncResult> =
        UpdateStorageSync(dataStore, updateFileStorage).syncLocationData()

    /**
     * defer makes requiresProfileToSync and the profile fetch run on each subscription, not when
     * syncCards is called.
     */
    final override fun syncCards(): Single<SyncResult> = Single.defer {
        if (requiresProfileToSync()) {
            fetchProfileUseCase.execute()
                .flatMap { profile ->
                    if (!profile.isPresent()) {
                        // A missing profile yields a failure value rather than an error, so
                        // subscribers get onSuccess either way.
                        Single.just(SyncResult.failure(SyncException("Not logged in no background sync available")))
                    } else {
                        runFullSync(profile.get())
                    }
                }
        } else {
            // With no profile, syncFaqs passes a null source code and additionalProfileSync
            // receives null.
            runFullSync(null)
        }
    }

    final override fun syncTransactions(): Single<SyncResult> = Single.defer {
        // This value is both the profile check's pass result and the final result when no update
        // is due.
        val successNoNewData = SyncResult.success(false)
        val profileCheck = if (requiresProfileToSync()) {
            fetchProfileUseCase.execute().map { profile ->
                if (!profile.isPresent()) {
                    SyncResult.failure(SyncException("Not logged in no inventory sync available"))
                } else {
                    successNoNewData
                }
            }
        } else {
            Single.just(successNoNewData)
        }
        // When a sync is due and the profile check passed, the location result replaces the profile check result.
        profileCheck.flatMap { profileSync ->
            if (!profileSync.isSuccess()) {
                // A failed profile check short-circuits, so the update timer is never consulted.
                Single.just(profileSync)
            } else if (syncTimer.isUpdateNeeded()) {
                syncLocationData().doOnSuccess { result ->
                    if (result.isSuccess()) {
                        // The timer is marked only on success, so a failed location sync is not
                        // recorded as an update.
                        syncTimer.markUpdated()
                    }
                }
            } else {
                Single.just(profileSync)
            }
        }
    }

    /**
     * The loaded account is discarded; only completion or error matters.
     */
    private fun syncFaqs(profile: Profile?): Completable =
        getFaqsUseCase
            .loadConsumerAccount(profile?.sourceCode)
            .ignoreElement()

    /**
     * mergeDelayError subscribes to all eight at once and waits for every one to finish before
     * reporting. Offer code sync and syncAll swallow their own errors; an error from any other one
     * turns the whole result into one generic failure without its cause. For example, if only
     * downloadSubscriptions fails, the other seven still run to completion, yet the result is a
     * failure.
     */
    private fun runFullSync(profile: Profile?): Single<SyncResult> {
        val completables = listOf(
            offerCodesSync.buildSyncFlow().onErrorComplete(),
            syncAll(),
            syncUserProfile(),
            syncFaqs(profile),
            downloadSubscriptions(),
            additionalProfileSync(profile),
            syncOfferToken(),
            additionalSync()
        )
        return Completable.mergeDelayError(completables)
            .toSingle { SyncResult.success(true) }
            .onErrorReturnItem(SyncResult.failure(SyncException("Sync Failed, Please try again!")))
    }

    private fun syncLocationData(): Single<SyncResult> =
        LocationDataSyncer(dataStore, locationService, bundledDataLoader, updateFileStorage, schedulerExecutor).syncData()

    private fun syncUserProfile(): Completable =
        userService.fetchAll()
            .subscribeOn(schedulerExecutor.io())
            .doOnSuccess { profile ->
                if (profile != null) {
                    // Saving comes before the dialog flag, and both are skipped when the fetched
                    // profile is null.
                    profileSecureStorage.save(profile)
                    unverifiedCardUpdateDialogUseCase.markProfileApiCalledIfDialogShown()
                }
            }
            .ignoreElement()

    private fun syncOfferToken(): Completable = syncOfferTokenUseCase.syncOfferTokens()

    private fun downloadSubscriptions(): Completable = downloadSubscriptionsUseCase.execute()

    /**
     * Both hooks complete immediately unless a subclass overrides them.
     */
    open fun additionalProfileSync(profile: Profile?): Completable = Completable.complete()

    open fun additionalSync(): Completable = Completable.complete()

    /**
     * @return true if this sync process requires a profile before it can begin.
     */
    abstract fun requiresProfileToSync(): Boolean

    /**
     * Clears the update file storage.
     */
    @Throws(Exception::class)
    protected open fun clearStorage() {
        // A thrown exception is caught by syncProfile and reported as a failure result.
        updateFileStorage.clear()
    }
}
