package app.offercode2;

import java.util.List;

import app.offer.OfferCode;

import pn.b_2;
import pn.u_2;

/**
 * Storage contract for OfferCode entries: observe all, save one, clear.
 */
public interface CacheStore {

  u_2<List<OfferCode>> observePages();

  b_2 save(OfferCode offer);

  b_2 clear();
}
