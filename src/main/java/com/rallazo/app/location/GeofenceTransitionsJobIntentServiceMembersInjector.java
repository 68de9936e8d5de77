package com.rallazo.app.location;

import dagger.MembersInjector;

import analytics.EventTracker;
import scheduler.SchedulerExecutor;
import geofence.Geofence;
import cache.LocationStore;
import app.login.NotificationDataUseCase;

/**
 * Static setters assign fields directly, so those fields must stay non-private.
 */
public final class GeofenceTransitionsJobIntentServiceMembersInjector implements
    MembersInjector<GeofenceTransitionsJobIntentService> {
  
  public static void injectAnalyticsLogger(GeofenceTransitionsJobIntentService instance,
      EventTracker analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
  
  public static void injectNotificationController(GeofenceTransitionsJobIntentService instance,
      GeofenceNotificationController notificationController) {
    instance.notificationController = notificationController;
  }
  
  /**
   * Sets the SchedulerExecutor field named analyticsTracker.
   */
  public static void injectAnalyticsTracker(GeofenceTransitionsJobIntentService instance,
      SchedulerExecutor analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
  
  /**
   * Sets the notificationDataUseCase field, even though the method and parameter are named
   * differently.
   */
  public static void injectGeofenceRepository(GeofenceTransitionsJobIntentService instance,
      NotificationDataUseCase geofenceRepository) {
    instance.notificationDataUseCase = geofenceRepository;
  }
  
  public static void injectLocationStore(GeofenceTransitionsJobIntentService instance,
      LocationStore<Geofence> locationStore) {
    instance.locationStore = locationStore;
  }
}
