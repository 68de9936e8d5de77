/*
 * Builds the sync use case from injected collaborators by forwarding them to AbstractSyncUseCase.
 * The class itself only decides whether a profile is needed before syncing.
 */
package app.sync2

import api.service.ProductService
import api.service.ReviewService
import app.login.AccountLoader
import app.login.OfferTokenSyncUseCase
import app.login.UpdateTimeTracker
import app.usecase.CardOnFileUpdateDialogStorage
import app.usecase.UserProfileProvider
import datastore.DataStore
import datastore.UpdateFileStorage
import javax.inject.Inject
import network.ExecutableRequest
import scheduler.SchedulerExecutor
import storage.ProfileSecureStorage
import storage.BundledDataLoader
import app.storage.FaqStorage

/**
 * Arguments go to AbstractSyncUseCase by position, so the list below must match that constructor's
 * parameter order; loginSyncStrategy comes before syncTimer there, unlike here.
 */
class SyncManager @Inject constructor(
    dataStore: DataStore,
    locationService: ProfileSource,
    offersService: ReviewService,
    bundledDataLoader: BundledDataLoader,
    updateFileStorage: UpdateFileStorage,
    fetchProfileUseCase: UserProfileProvider,
    profileSecureStorage: ProfileSecureStorage,
    faqStorage: FaqStorage,
    syncOfferTokenUseCase: OfferTokenSyncUseCase,
    userService: ProductService,
    bookmarksSyncService: BookmarksSync,
    offerCodesSync: SyncAccountsUseCase,
    schedulerExecutor: SchedulerExecutor,
    getFaqsUseCase: AccountLoader,
    downloadSubscriptionsUseCase: ExecutableRequest,
    syncTimer: UpdateTimeTracker,
    loginSyncStrategy: Syncable,
    unverifiedCardUpdateDialogUseCase: CardOnFileUpdateDialogStorage
) : AbstractSyncUseCase(
    dataStore,
    locationService,
    bundledDataLoader,
    updateFileStorage,
    fetchProfileUseCase,
    profileSecureStorage,
    faqStorage,
    syncOfferTokenUseCase,
    userService,
    bookmarksSyncService,
    offerCodesSync,
    schedulerExecutor,
    getFaqsUseCase,
    loginSyncStrategy,
    syncTimer,
    downloadSubscriptionsUseCase,
    unverifiedCardUpdateDialogUseCase
) {

    /**
     * Starts false; nothing in this class changes it.
     */
    private var running = false

    /**
     * Reports the running flag, so with the code shown it answers false.
     */
    override fun requiresProfileToSync(): Boolean = running
}
