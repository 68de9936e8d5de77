/*
 * Lists OfferToken values and submits an OfferCode, getting an OfferCode back from each
 * submission.
 */
package api.service;

import java.util.List;

import app.offer.OfferCode;
import app.offer.OfferToken;
import io.reactivex.Single;

public interface ReviewService {
    Single<List<OfferToken>> listReviews();

    Single<OfferCode> submitReview(OfferCode offerCode);
}
