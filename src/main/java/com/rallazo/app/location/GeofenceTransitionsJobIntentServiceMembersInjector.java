/*
 * Dagger members injector for GeofenceTransitionsJobIntentService. It holds one provider per
 * injected field, and on each injectMembers call it takes a value from every provider and writes
 * it straight into the matching field. The static inject methods assign package-private or
 * protected fields, so this class must stay in the service's package.
 */
package com.rallazo.app.location;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.EventTracker;
import scheduler.SchedulerExecutor;
import geofence.Geofence;
import cache.LocationStore;
import app.login.NotificationDataUseCase;

public final class GeofenceTransitionsJobIntentServiceMembersInjector implements
    MembersInjector<GeofenceTransitionsJobIntentService> {
  private final Provider<EventTracker> analyticsLoggerProvider;
  private final Provider<GeofenceNotificationController> notificationControllerProvider;
  /**
   * This provider supplies the SchedulerExecutor whose scheduler runs the notification-data lookup
   * in the service.
   */
  private final Provider<SchedulerExecutor> analyticsTrackerProvider;
  /**
   * Supplies the NotificationDataUseCase that injectGeofenceRepository stores in the
   * notificationDataUseCase field.
   */
  private final Provider<NotificationDataUseCase> geofenceRepositoryProvider;
  private final Provider<LocationStore<Geofence>> locationStoreProvider;

  /**
   * Stores all five providers without calling them; values are fetched only in injectMembers.
   */
  public GeofenceTransitionsJobIntentServiceMembersInjector(Provider<EventTracker> analyticsLoggerProvider, Provider<GeofenceNotificationController> notificationControllerProvider, Provider<SchedulerExecutor> analyticsTrackerProvider, Provider<NotificationDataUseCase> geofenceRepositoryProvider, Provider<LocationStore<Geofence>> locationStoreProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.geofenceRepositoryProvider = geofenceRepositoryProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public void injectMembers(GeofenceTransitionsJobIntentService instance) {
    // The order of assignments does not matter, because each field is independent and none is read
    // during injection.
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectGeofenceRepository(instance, geofenceRepositoryProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
  }

  
  public static void injectAnalyticsLogger(GeofenceTransitionsJobIntentService instance,
      EventTracker analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
  
  public static void injectNotificationController(GeofenceTransitionsJobIntentService instance,
      GeofenceNotificationController notificationController) {
    instance.notificationController = notificationController;
  }
  
  public static void injectAnalyticsTracker(GeofenceTransitionsJobIntentService instance,
      SchedulerExecutor analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
  
  public static void injectGeofenceRepository(GeofenceTransitionsJobIntentService instance,
      NotificationDataUseCase geofenceRepository) {
    instance.notificationDataUseCase = geofenceRepository;
  }
  
  public static void injectLocationStore(GeofenceTransitionsJobIntentService instance,
      LocationStore<Geofence> locationStore) {
    instance.locationStore = locationStore;
  }
}
