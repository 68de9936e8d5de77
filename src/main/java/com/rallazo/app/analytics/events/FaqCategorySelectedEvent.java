package com.rallazo.app.analytics.events;

/** A help category opened; the label is the category's screen name. */
public class FaqCategorySelectedEvent extends AnalyticsEvent {

    public FaqCategorySelectedEvent(String screenName) {
        super("faq_category_selected", screenName);
    }
}
