/*
 * Backs the offer-code cache with a card repository. Saves and clears are wrapped as lazy
 * Completables that run on the scheduler's IO thread. Reads return the repository's Single
 * unchanged.
 */
package app.offercode2;

import java.util.List;

import javax.inject.Inject;

import app.offer.OfferCode;
import repository.CardRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import scheduler.SchedulerExecutor;

public class CacheStoreImpl implements CacheStore {
  private final CardRepository storage;
  private final SchedulerExecutor scheduler;

  @Inject public CacheStoreImpl(CardRepository storage, SchedulerExecutor scheduler) {
    this.storage = storage;
    this.scheduler = scheduler;
  }

  @Override
  public Completable save(OfferCode offfer) {
    // Nothing is written until something subscribes; subscribeOn and unsubscribeOn move both the
    // write and its disposal onto the IO scheduler.
    return Completable.fromAction(() -> writePage(offfer))
                      .subscribeOn(scheduler.io())
                      .unsubscribeOn(scheduler.io());
  }

  @Override
  public Completable clear() {
    return Completable.fromAction(storage::clear)
                      .subscribeOn(scheduler.io())
                      .unsubscribeOn(scheduler.io());
  }

  private void writePage(OfferCode offfer) throws Exception {
      storage.save(offfer);
  }

  /**
   * No subscribeOn is added here, so threading is whatever the repository's Single already
   * carries.
   */
  @Override public Single<List<OfferCode>> observePages() {
    return storage.observeAll();
  }
}
