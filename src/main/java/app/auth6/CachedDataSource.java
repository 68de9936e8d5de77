package app.auth6;

import api.service.ItemSource;
import app.auth2.AuthHeaderFactory;
import app.auth4.UserTokenStorage;
import app.inventory.Allocation;
import app.network.RetrofitAllocationApi;
import app.profile4.AuthToken;
import scheduler.SchedulerExecutor;
import app.time.LabeledItem;
import app.visit.AllocationMapper;

import javax.inject.Inject;

import io.reactivex.ObservableSource;
import io.reactivex.Single;

/**
 * This class serves as a proxy to an underlying data store and keeps the stream it built,
 * so that every caller gets the same one.
 */
public class CachedDataSource implements ItemSource {

  private final AllocationMapper repository;
  private final RetrofitAllocationApi api;
  private final UserTokenStorage errorMapper;
  private final SchedulerExecutor store;
  private final AuthHeaderFactory headerProvider;
  private final LabeledItem scheduler;

  /**
   * This is built on the first fetchItems call and then kept for the life of this instance.
   */
  private Single<Allocation> cachedObservable;

  @Inject
  public CachedDataSource(AllocationMapper repository,
                          RetrofitAllocationApi api,
                          UserTokenStorage errorMapper,
                          AuthHeaderFactory headerProvider,
                          LabeledItem scheduler,
                          SchedulerExecutor store) {
    this.repository = repository;
    this.api = api;
    this.errorMapper = errorMapper;
    this.store = store;
    this.headerProvider = headerProvider;
    this.scheduler = scheduler;
  }

  @Override
  public Single<Allocation> fetchItems() {
    // Later calls return the stored instance without rebuilding it, so every caller shares one
    // token-driven chain.
    if (cachedObservable == null) {
      cachedObservable = errorMapper.observeToken()
          .flatMap(this::load)
          .take(1L)
          .share()
          .firstOrError()
          .subscribeOn(store.getScheduler());
    }
    return cachedObservable;
  }

  /**
   * Loads the allocation from the given {@link RetrofitAllocationApi}
   *
   * @return a source of the mapped {@link Allocation}
   * @throws Exception failed to map the result
   */
  private ObservableSource load(final AuthToken authToken) throws Exception {
    // The LabeledItem field named scheduler supplies the second request argument. Each response
    // goes through repository::toAllocation, and a mapping failure surfaces as an error.
    return api.getAllocation(headerProvider.bearerAuth(authToken.getAccessToken()),
        scheduler.getTitle()
    ).map(repository::map);
  }
}
