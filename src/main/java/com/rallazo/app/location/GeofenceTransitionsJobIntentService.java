/*
 * Handles geofence transition broadcasts as queued background work. On a dwell transition it looks
 * up notification data for the first triggering geofence, shows the notification when the user's
 * visibility preference is on, and tracks two analytics events. On an exit transition it
 * unregisters the triggering geofences, clears the stored geofence area and asks
 * LocationJobIntentService to request location updates again. It is a LifecycleOwner through a
 * ServiceLifecycleDispatcher, so the notification controller, added as an observer in onCreate,
 * follows the service's lifecycle; each dispatcher call must run before the matching super call.
 */
package com.rallazo.app.location;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

import analytics.EventTracker;
import scheduler.SchedulerExecutor;
import geofence.Geofence;
import app.inventory.UserPreferences;
import logging.Logger;
import app.notification.NotificationData;
import cache.LocationStore;
import app.login.NotificationDataUseCase;

import java.util.List;

import javax.inject.Inject;

/**
 * Listener for geofence transition changes.
 * <p>
 * Receives geofence transition events from Location Services. On a dwell transition a notification
 * is shown for the geofence; on an exit transition location updates are requested again.
 */
public class GeofenceTransitionsJobIntentService extends HiltGeofenceJobIntentService
    implements LifecycleOwner {

  private final static String TAG = "GeofenceTransitionsJobIntentService";

  @Inject
  GeofenceNotificationController notificationController;

  @Inject
  protected NotificationDataUseCase notificationDataUseCase;

  @Inject
  protected LocationStore<Geofence> locationStore;

  @Inject
  EventTracker analyticsLogger;

  @Inject
  SchedulerExecutor analyticsTracker;

  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  private final ServiceLifecycleDispatcher lifecycleRegistry = new ServiceLifecycleDispatcher(this);

  public static void enqueueWork(Context context, Intent work) {
    // JobIntentService needs the same job id for every enqueue of this class, and this id must
    // differ from the app's other job ids, such as 666 and 1.
    JobIntentService.enqueueWork(context, GeofenceTransitionsJobIntentService.class, 667,
        work);
  }

  @Override
  protected void onHandleWork(final Intent intent) {

    // First, get the Geofencing API parsed data
    com.google.android.gms.location.GeofencingEvent event = com.google.android.gms.location.GeofencingEvent.fromIntent(intent);
    if (event.hasError()) {
      // Events carrying an error are ignored.
      return;
    }

    int geofenceTransition = event.getGeofenceTransition();
    final List<com.google.android.gms.location.Geofence> triggeringGeofences = event.getTriggeringGeofences();

    // 4: dwell transition, 2: exit transition
    if (geofenceTransition == 4) {
      // Only the first triggering geofence drives the notification and the analytics; any other
      // dwell geofences in the list are ignored.
      com.google.android.gms.location.Geofence geofence = triggeringGeofences.get(0);
      displayGeofenceNotification(geofence.getRequestId());
      trackGeofenceEvent(geofence);
    } else if (geofenceTransition == 2) {
      sendGeofenceUpdates(triggeringGeofences);
      // Clearing the stored area makes hasNoGeofenceArea true in LocationJobIntentService, so its
      // next location update recomputes the geofences instead of returning early.
      locationStore.remove("KEY_GEOFENCE_AREA");
      startLocationService();
    }
  }

  private void displayGeofenceNotification(String geofenceId) {
    if (geofenceId != null) {
      // blockingGet waits on this worker thread for a lookup that runs on the executor's
      // scheduler. onErrorComplete turns a failure into completion with no value, so after the
      // error is logged notificationData is null and nothing is shown.
      NotificationData notificationData = notificationDataUseCase.getNotificationData(geofenceId)
          .subscribeOn(analyticsTracker.scheduler())
          .doOnError(error -> logNotificationError(error))
          .onErrorComplete()
          .blockingGet();

      if (notificationData != null) {
        showNotification(notificationData);
      }
    }
  }

  private void sendGeofenceUpdates(final List<com.google.android.gms.location.Geofence> geofences) {
    com.google.android.gms.location.GeofencingClient geofencingClient = com.google.android.gms.location.LocationServices.getGeofencingClient(this);

    // Removal goes by request id, so only the geofences that just reported an exit are
    // unregistered and the others stay active.
    geofencingClient.removeGeofences(kotlin.collections.CollectionsKt.map(geofences, (kotlin.jvm.functions.Function1<com.google.android.gms.location.Geofence, String>) geofence -> geofenceIdOf(geofence)));
  }

  private static void logNotificationError(Throwable ex) throws Exception {
    Logger.error("Failed to display notification", ex, TAG);
  }

  private static String geofenceIdOf(final com.google.android.gms.location.Geofence geofence) {
    String geofenceId = geofence.getRequestId();
    return geofenceId == null ? null : geofenceId;
  }

  private void trackGeofenceEvent(com.google.android.gms.location.Geofence geofence) {
    String geofenceId = geofence.getRequestId();

    analyticsLogger.track(GeofenceAnalyticsEvent.measureAccuracyEvent(geofenceId));
    analyticsLogger.track(GeofenceAnalyticsEvent.geofenceEnteredEvent(geofenceId));
  }

  private void showNotification(NotificationData notificationData) {
    // Before we show the notification ensure we're tracking location for the next geofence area
    LocationJobIntentService.scheduleLocationRequests(this);
    // A null preference counts as off, the same as false.
    Boolean isVisible = UserPreferences.Companion.getInstance().getVisible();

    // we need to make sure the user wants to receive notifications.
    if (isVisible != null && isVisible) {
      notificationController.handleNotificationData(notificationData);
    }
  }

  private void startLocationService() throws SecurityException {
    // Requests location updates again.
    LocationJobIntentService.scheduleLocationRequests(this);
  }

  @Override
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public Lifecycle getLifecycle() {
    return lifecycleRegistry.getLifecycle();
  }

  @Override
  public void onCreate() {
    lifecycleRegistry.onServicePreSuperOnCreate();
    super.onCreate();
    // An observer added here is first brought up to the lifecycle's current state and then
    // receives later events, including destroy.
    getLifecycle().addObserver(notificationController);
  }

  @Override
  public void onDestroy() {
    lifecycleRegistry.onServicePreSuperOnDestroy();
    disposables.clear();
    super.onDestroy();
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onStart(final Intent intent, final int startId) {
    // Keeps ON_START dispatch in step with the deprecated onStart entry point.
    lifecycleRegistry.onServicePreSuperOnStart();
    super.onStart(intent, startId);
  }
}
