/*
 * Analytics event for geofence notifications. Each static factory fixes an action name and a
 * label, which is either an airport's IATA code or a geofence id. The category is always the label
 * of the notification event name. Because the constructor is private, these five factories are the
 * only way to build one.
 */
package com.rallazo.app.location;

import analytics.EventName;
import app.prompt.AnalyticsEvent;
import app.inventory.Airport;

/**
 * Collection of events we specifically target on Geofencing notifications
 */
public class GeofenceAnalyticsEvent extends AnalyticsEvent {

  private final String eventName;
  private final String geofenceId;

  /**
   * The second argument becomes the label that getLabel returns, whether it holds an IATA code or
   * a geofence id.
   */
  private GeofenceAnalyticsEvent(final String eventName, final String metadata) {
    this.eventName = eventName;
    geofenceId = metadata;
  }

  public static GeofenceAnalyticsEvent notificationDisplayedEvent(final Airport airport) {
    // Throws a NullPointerException when airport is null, because getIataCode is called on it.
    return new GeofenceAnalyticsEvent("notification_displayed", airport.getIataCode());
  }

  public static GeofenceAnalyticsEvent disabledNotificationEvent(final Airport airport) {
    return new GeofenceAnalyticsEvent("notification_disabled", airport.getIataCode());
  }

  public static GeofenceAnalyticsEvent measureAccuracyEvent(final String geofenceId) {
    return new GeofenceAnalyticsEvent("measure_geofence_accuracy", geofenceId);
  }

  public static GeofenceAnalyticsEvent geofenceEnteredEvent(final String geofenceId) {
    return new GeofenceAnalyticsEvent("user_entered_geofence", geofenceId);
  }

  public static GeofenceAnalyticsEvent notificationActionedEvent(final String geofenceId) {
    return new GeofenceAnalyticsEvent("notification_actioned", geofenceId);
  }

  @Override public String getAction() {
    return eventName;
  }

  @Override public String getLabel() {
    return geofenceId;
  }

  @Override public String getCategory() {
    return EventName.NOTIFICATION.getLabel();
  }
}
