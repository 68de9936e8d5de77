package com.rallazo.app.analytics.events;

/** An offer opened; the label names the offer and its id. */
public class OfferViewedEvent extends AnalyticsEvent {

    public OfferViewedEvent(String offerName, String offerId) {
        super("offer_viewed", offerName + " / " + offerId);
    }
}
