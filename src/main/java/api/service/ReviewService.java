package api.service;

import java.util.List;

import app.offer.OfferCode;
import app.offer.OfferToken;
import pn.u_2;

public interface ReviewService {
    u_2<List<OfferToken>> listReviews();

    /**
     * Sends an OfferCode and yields an OfferCode back.
     */
    u_2<OfferCode> submitReview(OfferCode offerCode);
}
