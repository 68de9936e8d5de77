package com.rallazo.app.analytics.events;

import analytics.ScreenName;

/**
 * An event handed to the static {@link com.rallazo.domain.analytics.Analytics}: a name and, for an
 * event about one thing, a label naming it. The screen constants send the string of the same
 * screen in {@link ScreenName} where that enum has the screen.
 */
public class AnalyticsEvent {

    public static final AnalyticsEvent ACCOUNT = new AnalyticsEvent("ACCOUNT");
    public static final AnalyticsEvent DMC = screen(ScreenName.DMC);
    public static final AnalyticsEvent EXPIRED_DMC = screen(ScreenName.EXPIRED_DMC);
    public static final AnalyticsEvent EXPIRED_DMC_LINK = new AnalyticsEvent("EXPIRED DMC LINK");
    public static final AnalyticsEvent FAQ = screen(ScreenName.FAQ);
    public static final AnalyticsEvent FAVOURITE_LIST = screen(ScreenName.FAVOURITE_LIST);
    public static final AnalyticsEvent FORGOT_LOGIN = screen(ScreenName.FORGOT_LOGIN);
    public static final AnalyticsEvent GRAB_INFORMATION = new AnalyticsEvent("GRAB INFORMATION");
    public static final AnalyticsEvent LIST_LOUNGES = screen(ScreenName.LIST_LOUNGES);
    public static final AnalyticsEvent LIST_LOUNGES_OFFERS = new AnalyticsEvent("LIST OF LOUNGES AND OFFERS");
    public static final AnalyticsEvent LIST_TERMINALS = screen(ScreenName.LIST_TERMINALS);
    public static final AnalyticsEvent LOUNGE_DETAILS = screen(ScreenName.LOUNGE_DETAILS);
    public static final AnalyticsEvent MORE = screen(ScreenName.MORE);
    public static final AnalyticsEvent OFFER_DETAILS = screen(ScreenName.OFFER_DETAILS);
    public static final AnalyticsEvent SIGN_IN = screen(ScreenName.SIGN_IN);
    public static final AnalyticsEvent SINGLE_IMAGE_GALLERY = screen(ScreenName.SINGLE_IMAGE_GALLERY);
    public static final AnalyticsEvent USER_IMAGES = new AnalyticsEvent("USER IMAGES");

    private final String name;
    private final String label;

    public AnalyticsEvent(String name) {
        this(name, null);
    }

    protected AnalyticsEvent(String name, String label) {
        this.name = name;
        this.label = label;
    }

    private static AnalyticsEvent screen(ScreenName screenName) {
        return new AnalyticsEvent(screenName.getScreen().getName());
    }

    public String getName() {
        return name;
    }

    /** Null for an event that is not about one thing. */
    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label == null ? name : name + " (" + label + ")";
    }
}
