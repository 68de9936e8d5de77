/*
 * Places geofences around the user's position. scheduleLocationRequests sends fused-provider
 * updates to LocationBroadcastReceiver, which enqueues them here. onHandleWork drops the work
 * unless geofencing is enabled and location permission is held, and a forceUpdate extra clears the
 * stored area and re-requests updates. For a real fix it returns early while the user is inside an
 * unexpired stored area. Otherwise it loads airports with active lounges, finds the nearest
 * geofences, replaces every geofence registered through this class's pending intent with those
 * plus one large circle around the user, and stores that circle under KEY_GEOFENCE_AREA.
 */
package com.rallazo.app.location;

import app.airport.AllAirportsRepository;
import app.version.DateUtils;
import geofence.Geofence;
import app.geofence.GeofenceBuilder;
import app.inventory.Airport;
import app.inventory.UserPreferences;
import cache.LocationStore;
import app.login.GetPointOfInterestUseCase;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Build;

import androidx.core.app.JobIntentService;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Listener for location updates.
 * It requests location updates and calculates whether the user is inside or outside a
 * pre-defined geofence area.
 */
public class LocationJobIntentService extends HiltLocationJobIntentService {

  private static final long updateIntervalMillis = TimeUnit.HOURS.toMillis(12);
  private static final long maxWaitMillis = TimeUnit.HOURS.toMillis(24);

  /**
   * Updates stop 28 hours after the request unless scheduleLocationRequests runs again, which
   * forced updates, exit transitions and shown notifications all trigger.
   */
  private static final long expirationMillis = TimeUnit.HOURS.toMillis(28);

  /**
   * Cached for the process so every scheduling call reuses the same PendingIntent, and
   * requestLocationUpdates with that PendingIntent replaces the earlier request instead of adding
   * a second one.
   */
  private static PendingIntent locationPendingIntent;
  /**
   * Cached the same way, so removeGeofences with this PendingIntent in handleLocation clears every
   * geofence added in earlier runs.
   */
  private static PendingIntent geofencePendingIntent;

  @Inject
  GetPointOfInterestUseCase locationRepository;

  @Inject
  LocationPermissionChecker geofenceEvaluator;

  @Inject
  protected LocationStore<Geofence> locationStore;

  @Inject
  protected AllAirportsRepository allAirportsRepository;

  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  public static void scheduleLocationRequests(Context context) throws SecurityException {
    com.google.android.gms.location.FusedLocationProviderClient locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context.getApplicationContext());

    PendingIntent locationPendingIntent = locationPendingIntentFor(context.getApplicationContext());

    LocationRequest locationRequest = new LocationRequest();

    locationRequest.setPriority(102);
    locationRequest.setInterval(updateIntervalMillis);
    locationRequest.setFastestInterval(maxWaitMillis);
    locationRequest.setMaxWaitTime(maxWaitMillis);
    locationRequest.setExpirationDuration(expirationMillis);

    // Updates are delivered to LocationBroadcastReceiver
    locationClient.requestLocationUpdates(locationRequest, locationPendingIntent);
  }

  /**
   * Must stay constant for this class and differ from the geofence service's 667.
   */
  public static void enqueueWork(Context context, Intent work) {
    JobIntentService.enqueueWork(context, LocationJobIntentService.class, 666,
        work);
  }

  /**
   * Sends an explicit broadcast with forceUpdate set to true, which onHandleWork treats as a
   * reset: the stored area is cleared and updates are re-requested, with no location evaluated.
   */
  public static void requestLocationUpdate(Context context) {
    Intent intent = new Intent(context.getApplicationContext(), LocationBroadcastReceiver.class);
    intent.putExtra("forceUpdate", true);
    context.getApplicationContext().sendBroadcast(intent);
  }

  @Override
  protected void onHandleWork(Intent intent) {

    // Only do geofencing if it is enabled
    Boolean isEnabled = UserPreferences.Companion.getInstance().getEnabled();
    // A null preference counts as disabled.
    if (isEnabled == null || !isEnabled) {
      return;
    }

    // checks if we have permission to use the user's location
    if (!geofenceEvaluator.hasLocationPermission()) {
      return;
    }

    // This check runs before a location is extracted, so a forced broadcast never reaches
    // checkGeofences even if it carries a location.
    if (isForceUpdate(intent)) {
      //force cleanup of current geofence
      locationStore.remove("KEY_GEOFENCE_AREA");
      scheduleLocationRequests(this);
      return;
    }

    Location location = extractLocation(intent);

    // Nothing to evaluate when the intent holds no LocationResult or that result has no last
    // location.
    if (location == null) {
      return;
    }

    checkGeofences(location);
  }

  /**
   * Runs synchronously on the JobIntentService worker thread. blockingAwait holds the work item
   * until the geofences are registered, and onErrorComplete swallows any load or registration
   * failure so the work item still completes.
   */
  private void checkGeofences(final Location location) {
    // Example: a stored area with radius 5000 and a fix 3000 metres from its centre, not expired,
    // returns here; a fix 6000 metres away, or an expired area, falls through to a reload.
    if (isWithinGeofence(location)
        && !hasNoGeofenceArea()) { // we are within the geofence we set so no more evaluation needs to be performed
      return;
    }

    // loads the airports with active lounges and registers geofences for the nearest ones
    allAirportsRepository.loadAllAirports()
        .toObservable()
        .flatMap(io.reactivex.Observable::fromIterable)
        .filter(Airport::hasActiveLounges)
        .toList()
        .flatMapCompletable(airports -> evaluateNotifications(location, airports))
        .onErrorComplete()
        .blockingAwait();
  }

  @Override
  public void onDestroy() {
    disposables.clear();

    super.onDestroy();
  }

  /**
   * Defers handleLocation into a Completable, so it runs once for each GeofenceBuilder that
   * findNearestGeofences emits.
   */
  private io.reactivex.CompletableSource evaluateLocation(final Location userLocation,
      final GeofenceBuilder geofenceBuilder) throws Exception {
    return io.reactivex.Completable.fromAction(
        () -> handleLocationUpdate(userLocation, geofenceBuilder));
  }

  private io.reactivex.CompletableSource evaluateNotifications(final Location userLocation,
      final List<Airport> airports) throws Exception {
    return buildNotificationsObservable(airports, userLocation);
  }

  private void handleLocationUpdate(final Location userLocation,
      final GeofenceBuilder geofenceBuilder) throws Exception {

    handleLocation(userLocation, geofenceBuilder);

  }

  private io.reactivex.Completable buildNotificationsObservable(final List<Airport> airports, final Location userLocation) {
    return GeofenceBuilder.findNearestGeofences(locationRepository, airports, userLocation)
        .flatMapCompletable(geofenceBuilder -> evaluateLocation(userLocation, geofenceBuilder));
  }

  /**
   * @return the cached pending intent that delivers location updates to LocationBroadcastReceiver.
   */
  public static PendingIntent locationPendingIntentFor(final Context context) {
    // Later calls return the cached instance even when a different context is passed.
    if (locationPendingIntent != null) {
      return locationPendingIntent;
    }

    Intent intent = new Intent(context.getApplicationContext(), LocationBroadcastReceiver.class);
    intent.setPackage(context.getApplicationContext().getPackageName());
    intent.setAction(Intent.ACTION_VIEW);

    int pendingIntentFlags;
    // From Android 12 a PendingIntent must declare its mutability; it is mutable here because the
    // location service adds the LocationResult extras to the intent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      pendingIntentFlags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
    } else {
      pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
    }
    locationPendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, pendingIntentFlags);
    return locationPendingIntent;
  }

  private static PendingIntent geofencePendingIntentFor(final Context context) {
    if (geofencePendingIntent != null) {
      return geofencePendingIntent;
    }

    Intent intent = new Intent(context.getApplicationContext(), GeofenceTransitionsBroadcastReceiver.class);
    intent.setPackage(context.getApplicationContext().getPackageName());
    intent.setAction(Intent.ACTION_VIEW);

    int pendingIntentFlags;
    // Mutable for the same reason: the geofencing service adds the transition data to the intent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      pendingIntentFlags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
    } else {
      pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
    }
    geofencePendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 1, intent, pendingIntentFlags);
    return geofencePendingIntent;
  }

  private void registerGeofences(final GeofenceBuilder geofenceBuilder, final com.google.android.gms.location.GeofencingClient geofencingClient)
      throws SecurityException {
    geofencingClient.addGeofences(geofenceBuilder.buildGeofenceRequest(), geofencePendingIntentFor(this));
  }

  private void processLocation(final Location userLocation, final GeofenceBuilder geofenceBuilder,
      final com.google.android.gms.location.GeofencingClient geofencingClient) throws SecurityException {
    // The big circle's radius is the builder's nearest-edge distance, and the same value is saved
    // so isWithinGeofence later tests against exactly this circle.
    float radius = geofenceBuilder.getNearestEdgeDistance();
    com.google.android.gms.location.Geofence geofenceData = geofenceBuilder.buildBigAreaGeofence(userLocation, radius);

    geofencingClient.addGeofences(buildGeofenceRequest(geofenceData), geofencePendingIntentFor(this));
    // Saves the user's position as the centre, not an airport's, with a one-day expiry.
    saveGeofenceState(userLocation, radius, geofenceData.getRequestId());
  }

  private void handleLocation(final Location userLocation, final GeofenceBuilder geofenceBuilder) throws SecurityException {
    com.google.android.gms.location.GeofencingClient geofencingClient = com.google.android.gms.location.LocationServices.getGeofencingClient(this);

    // Clearing everything on this PendingIntent first stops geofences from earlier runs from
    // piling up alongside the new ones.
    geofencingClient.removeGeofences(geofencePendingIntentFor(this));

    registerGeofences(geofenceBuilder, geofencingClient);

    processLocation(userLocation, geofenceBuilder, geofencingClient);
  }

  private com.google.android.gms.location.GeofencingRequest buildGeofenceRequest(final com.google.android.gms.location.Geofence geofenceData) {
    com.google.android.gms.location.GeofencingRequest.Builder builder = new com.google.android.gms.location.GeofencingRequest.Builder();
    builder.addGeofence(geofenceData);
    builder.setInitialTrigger(2);
    return builder.build();
  }

  private boolean isWithinGeofence(final Location location) {
    Geofence geofence = loadGeofenceArea();
    if (geofence != null) {
      Location geofenceLocation = new Location("");
      geofenceLocation.setLatitude(geofence.getLatitude());
      geofenceLocation.setLongitude(geofence.getLongitude());
      // distanceTo returns metres, so the stored radius is read as metres, and a point exactly on
      // the edge counts as inside because the test is <=.
      return geofenceLocation.distanceTo(location) <= geofence.getRadius();
    }
    return false;
  }

  private Location extractLocation(final Intent intent) {
    LocationResult locationResult = LocationResult.extractResult(intent);

    if (locationResult == null) {
      return null;
    }

    return locationResult.getLastLocation();
  }

  private void saveGeofenceState(final Location location, final float radius, final String geofenceId) {
    Geofence geofence = Geofence.builder().setLatitude(location.getLatitude())
        .setLongitude(location.getLongitude())
        .setRadius(radius)
        .setId(geofenceId)
        .setExpirationDate(createExpiryDate()).build();
    locationStore.put(geofence, "KEY_GEOFENCE_AREA");
  }

  private Date createExpiryDate() {
    // One day from now; once the stored area reports itself expired, hasNoGeofenceArea returns
    // true and the next update reloads the geofences.
    return DateUtils.addDays(new Date(), 1);
  }

  /**
   * A null intent or missing extras mean a normal location update.
   */
  private boolean isForceUpdate(Intent intent) {
    if (intent == null) {
      return false;
    }
    BaseBundle bundle = intent.getExtras();
    if (bundle == null) {
      return false;
    }
    return bundle.getBoolean("forceUpdate", false);
  }

  private Geofence loadGeofenceArea() {
    return locationStore.get("KEY_GEOFENCE_AREA");
  }

  private boolean hasNoGeofenceArea() {
    Geofence geofence = loadGeofenceArea();
    return geofence == null || geofence.isExpired();
  }
}
