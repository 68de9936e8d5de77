package app.sync2;

import javax.inject.Provider;

import api.service.ReviewService;

import app.offercode2.CacheStore;

import scheduler.SchedulerExecutor;

/**
 * Factory for creating SyncAccountsUseCase with dependency injection
 */
public final class SyncAccountsUseCaseFactory implements Provider {
    private final Provider<SchedulerExecutor> schedulers;
    private final Provider<CacheStore> syncRepository;
    private final Provider<ReviewService> apiClient;

    public SyncAccountsUseCaseFactory(Provider<SchedulerExecutor> schedulers, Provider<CacheStore> syncRepository, Provider<ReviewService> apiClient) {
        this.schedulers = schedulers;
        this.syncRepository = syncRepository;
        this.apiClient = apiClient;
    }

    
    /**
     * Creates a new SyncAccountsUseCase with injected dependencies
     * 
     * @param schedulers Scheduler executor
     * @param syncRepository Cache storage
     * @param apiClient API service for review submission
     * @return New SyncAccountsUseCase instance
     */
    public static SyncAccountsUseCase create(SchedulerExecutor schedulers,
                                             CacheStore syncRepository,
                                             ReviewService apiClient) {
        // Builds a new instance on every call with no caching. It works because this class shares
        // the package of the package-private constructor.
        return new SyncAccountsUseCase(schedulers, syncRepository, apiClient);
    }

    @Override
    public SyncAccountsUseCase get() {
        return create(schedulers.get(), syncRepository.get(), apiClient.get());
    }
}
