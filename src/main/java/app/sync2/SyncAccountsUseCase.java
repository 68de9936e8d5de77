package app.sync2;

import javax.inject.Inject;

import pn.b_2;
import pn.p_2;
import pn.y_2;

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
    
    /**
     * Package-private constructor; outside the package, instances come from injection or
     * SyncAccountsUseCaseFactory.
     */
    @Inject
    SyncAccountsUseCase(SchedulerExecutor schedulers,
                        CacheStore syncRepository,
                        ReviewService apiClient) {
        this.schedulers = schedulers;
        this.syncRepository = syncRepository;
        this.apiClient = apiClient;
    }
    
    public b_2 buildSyncFlow() {
        return syncRepository.observePages()
            .L()
            .Q(p_2::c0)
            .Y(code -> fetchWithScheduler(code))
            .U(syncRepository::save);
    }
    
    private y_2 fetchWithScheduler(OfferCode code) throws Exception {
        // schedulers.io() is passed to the stream returned by submitReview.
        return apiClient.submitReview(code).I(schedulers.io());
    }
}
