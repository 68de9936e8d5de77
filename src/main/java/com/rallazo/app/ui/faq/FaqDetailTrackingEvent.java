/*
 * Analytics event carrying a fixed name, the category id passed to the constructor, and the label
 * of EventName.FAQ_DETAIL.
 */
package com.rallazo.app.ui.faq;

import analytics.EventName;

import app.prompt.AnalyticsEvent;

public class FaqDetailTrackingEvent extends AnalyticsEvent {

  private final String categoryId;

  public FaqDetailTrackingEvent(String categoryId) {

    // Stored as given, with no check.
    this.categoryId = categoryId;
  }

  @Override
  public String getName() {
    return "FAQselected";
  }

  @Override
  public String getCategoryId() {

    return categoryId;
  }

  @Override
  public String getLabel() {

    return EventName.FAQ_DETAIL.getLabel();
  }
}
