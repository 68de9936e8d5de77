package com.rallazo.app.analytics.events;

/** A step of a flow the member passed through. */
public class BreadCrumbEvent extends AnalyticsEvent {

    public static final BreadCrumbEvent PREBOOK_TRANSITION = new BreadCrumbEvent("PREBOOK TRANSITION");

    public BreadCrumbEvent(String name) {
        super(name);
    }
}
