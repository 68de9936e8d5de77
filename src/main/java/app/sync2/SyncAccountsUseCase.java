/*
 * Builds a Completable that reads batches of OfferCode from the cache store, passes each code
 * through submitReview on the io scheduler, and saves every returned code back to the store.
 */
package app.sync2;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.SingleSource;

import api.service.ReviewService;

import app.offer.OfferCode;
import app.offercode2.CacheStore;

import scheduler.SchedulerExecutor;

/**
 * Use case for syncing accounts
 */
public class SyncAccountsUseCase {
    
    private final SchedulerExecutor schedulers;
    private final CacheStore syncRepository;
    private final ReviewService apiClient;
    
    @Inject
    SyncAccountsUseCase(SchedulerExecutor schedulers,
                        CacheStore syncRepository,
                        ReviewService apiClient) {
        this.schedulers = schedulers;
        this.syncRepository = syncRepository;
        this.apiClient = apiClient;
    }
    
    /**
     * flatMapSingle subscribes to the submissions concurrently, so saves can complete out of
     * order; an error from any submission or save terminates the Completable.
     */
    public Completable buildSyncFlow() {
        return syncRepository.observePages()
            .toObservable()
            .flatMap(Observable::fromIterable)
            .flatMapSingle(code -> fetchWithScheduler(code))
            .flatMapCompletable(syncRepository::save);
    }
    
    private SingleSource<OfferCode> fetchWithScheduler(OfferCode code) throws Exception {
        return apiClient.submitReview(code).subscribeOn(schedulers.io());
    }
}
