package app.offercode2;

import java.util.List;

import javax.inject.Inject;

import app.offer.OfferCode;
import repository.CardRepository;

import pn.b_2;
import pn.u_2;

import scheduler.SchedulerExecutor;

public class CacheStoreImpl implements CacheStore {
  private final CardRepository storage;
  private final SchedulerExecutor scheduler;

  @Inject public CacheStoreImpl(CardRepository storage, SchedulerExecutor scheduler) {
    this.storage = storage;
    this.scheduler = scheduler;
  }

  @Override
  public b_2 save(OfferCode offfer) {
    return b_2.r(() -> writePage(offfer))
                      .F(scheduler.io())
                      .N(scheduler.io());
  }

  @Override
  public b_2 clear() {
    return b_2.r(storage::clear)
                      .F(scheduler.io())
                      .N(scheduler.io());
  }

  /**
   * Receives the same OfferCode passed to save; nothing is checked first.
   */
  private void writePage(OfferCode offfer) throws Exception {
      storage.save(offfer);
  }

  /**
   * Unlike save and clear, no scheduler is applied here; the repository's result is returned as
   * is.
   */
  @Override public u_2<List<OfferCode>> observePages() {
    return storage.observeAll();
  }
}
