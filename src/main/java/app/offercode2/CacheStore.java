/*
 * Contract for saving, clearing and reading back a list of cached offer codes.
 */
package app.offercode2;

import java.util.List;

import app.offer.OfferCode;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface CacheStore {

  Single<List<OfferCode>> observePages();

  Completable save(OfferCode offer);

  Completable clear();
}
