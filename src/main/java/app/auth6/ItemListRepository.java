/*
 * Fetches the purchase history from the API, converts each DTO into a VisitHistory, and returns
 * the list as a Maybe. The subscription runs on the scheduler supplied by the injected executor.
 */
package app.auth6;

import androidx.annotation.NonNull;

import api.service.StatusService;
import app.inventory.VisitHistory;
import app.network.RetrofitPurchaseHistoryApi;
import com.rallazo.api.dto.VisitHistoryDto;
import scheduler.SchedulerExecutor;
import app.visit.VisitHistoryMapper;
import functional.Lists;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Maybe;

/**
 * Repository for fetching visit history
 */
public class ItemListRepository implements StatusService {

  private final RetrofitPurchaseHistoryApi api;
  private final VisitHistoryMapper converter;
  private final SchedulerExecutor store;

  @Inject
  public ItemListRepository(RetrofitPurchaseHistoryApi api,
                            VisitHistoryMapper converter,
                            SchedulerExecutor store) {
    this.api = api;
    this.converter = converter;
    this.store = store;
  }

  @Override
  public Maybe<List<VisitHistory>> listStatuses() {
    // subscribeOn moves the subscription, and with it the API request, onto the executor's
    // scheduler.
    return api.getPurchaseHistory()
        .map(this::convert)
        .toMaybe()
        .subscribeOn(store.getScheduler());
  }

  @NonNull
  private List<VisitHistory> convert(List<VisitHistoryDto> list) throws Exception {
    // Each DTO goes through converter.toVisit. The declared Exception lets a conversion failure
    // surface as a stream error.
    return Lists.transform2(list, converter::toVisit);
  }
}
