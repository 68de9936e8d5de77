/*
 * Feeds device positions from the Play Services fused location client into the provider passed to
 * the constructor. registerVenue stores the venue and starts an asynchronous check of the device
 * location settings. When the check succeeds and the same venue is still registered, the adapter
 * subscribes to high-accuracy updates once per second. Each update's last fix becomes a LatLng
 * reading with no floor. The venue and locationCallback fields are the shared state: removeVenue
 * clears both and unsubscribes, and a settings check that completes after the venue changed is
 * dropped.
 */
package com.dorvomex.sdk.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dorvomex.sdk.configuration.Logger;
import com.dorvomex.sdk.maps.model.LatLng;
import com.dorvomex.sdk.maps.model.Venue;

public class GooglePlayServicesLocationAdapter {
    private static final String TAG = "GooglePlayServicesLocationAdapter";

    private final Context context;
    /**
     * Receiver of every reading built in updateBluedot.
     */
    private FusedLocationProvider_IndoorAtlas_GooglePlayServices fusedLocationProvider_indoorAtlas_googlePlayServices;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Compared by reference in the settings-check listener to tell whether the registration that
     * started the check is still current.
     */
    private Venue venue;
    /**
     * The one subscription this adapter holds. A new request replaces it rather than adding to it,
     * and removeVenue sets it back to null.
     */
    private LocationCallback locationCallback = null;

    public GooglePlayServicesLocationAdapter(FusedLocationProvider_IndoorAtlas_GooglePlayServices fusedLocationProvider_indoorAtlas_googlePlayServices, Context context) {
        this.fusedLocationProvider_indoorAtlas_googlePlayServices = fusedLocationProvider_indoorAtlas_googlePlayServices;
        this.context = context;
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.context);
    }

    /**
     * The venue is stored before the request starts, so the asynchronous check can compare against
     * it. Calling this again with another venue makes any pending check from the earlier call do
     * nothing.
     */
    public void registerVenue(Venue venue) {
        Logger.debug(TAG, "GooglePlayServicesLocationAdapter registerVenue");
        this.venue = venue;
        requestLocationUpdates();
    }

    private void requestLocationUpdates() {
        // Only fine location is checked. Without it no settings check or subscription is made, and
        // an existing locationCallback is left as it is.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationRequest locationRequest;
            locationRequest = new LocationRequest();
            // Both the normal and fastest intervals are 1000 ms, so readings arrive at most about
            // once a second.
            locationRequest.setInterval(1000L);
            locationRequest.setFastestInterval(1000L);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Check the device location settings before requesting updates
            LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
            // Snapshot of the venue at request time, captured by the listener below.
            final Venue requestedVenue = venue;
            LocationServices.getSettingsClient(context).checkLocationSettings(locationSettingsRequest)
                    .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                        @Override
                        public void onComplete(Task<LocationSettingsResponse> task) {
                            // If registerVenue with a different object or removeVenue ran before
                            // the check finished, the result is discarded. This keeps a superseded
                            // request from subscribing after the fact.
                            if (venue != requestedVenue) {
                                return;
                            }
                            try {
                                // getResult(ApiException.class) rethrows a failed settings check
                                // as ApiException, which sends control to the catch block. The
                                // response itself is not otherwise used.
                                LocationSettingsResponse response = task.getResult(ApiException.class);
                                // Unsubscribes a previous callback first, so registering twice in
                                // a row does not leave two subscriptions both delivering readings.
                                if (locationCallback != null) {
                                    fusedLocationClient.removeLocationUpdates(locationCallback);
                                }
                                locationCallback = new LocationCallback() {
                                    @Override
                                    public void onLocationResult(LocationResult locationResult) {
                                        // A result can batch several fixes, and only the most
                                        // recent one is forwarded.
                                        Location location = locationResult.getLastLocation();
                                        updateBluedot(location);
                                    }

                                    @Override
                                    public void onLocationAvailability(LocationAvailability locationAvailability) {
                                        // Only logs. The subscription stays active and resumes
                                        // delivering when location becomes available again.
                                        if (!locationAvailability.isLocationAvailable()) {
                                            Logger.debug(TAG, "Location service unavailable");
                                        }
                                    }
                                };
                                // With a null looper, the client delivers on the calling thread's
                                // looper, here the thread running this completion listener.
                                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                            } catch (ApiException exception) {
                                int statusCode = exception.getStatusCode();
                                // Codes 8502 and 6 produce a settings warning. Any other status
                                // code is logged with its value.
                                switch (statusCode) {
                                    case 8502: // settings change unavailable
                                    case 6: // resolution required
                                        // Location settings are not satisfied, but this can be fixed
                                        // by showing the user a dialog.
                                        Logger.warning(TAG,
                                                "Google Play Services location not available because location is turned off on the device or is on but in the wrong mode (needs to be high-accuracy)." +
                                                        "  See https://developer.android.com/training/location/change-location-settings#prompt" +
                                                        " for how to prompt the user to change location settings.");
                                        break;
                                    // Failures other than the two settings codes are logged with
                                    // their numeric status, and no subscription is made.
                                    default:
                                        Logger.warning(TAG, "Location settings check failed with status code " + statusCode);
                                        break;
                                }
                            }
                        }
                    });
        } else {
            // Missing permission is only logged; registerVenue still keeps the venue it stored.
            Logger.warning(TAG,
                    "Google Play Services location not available because user did not grant ACCESS_FINE_LOCATION to this application," +
                            " see https://developer.android.com/training/permissions/requesting" +
                            " for how to request permissions");
        }
    }

    public void removeVenue() {
        Logger.debug(TAG, "GooglePlayServicesLocationAdapter removeVenue");
        // Clearing the venue first also makes any pending settings check discard its result.
        this.venue = null;
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
            // Nulling the callback makes a second removeVenue call, or the next registration, skip
            // the remove step.
            locationCallback = null;
        }
    }

    /**
     * Copies latitude, longitude, accuracy and bearing from the fix. The floor is always null
     * because the fused fix carries none. For example, a fix at 51.5, -0.12 with accuracy 5.0 and
     * bearing 90.0 is submitted as LatLng(51.5, -0.12), accuracy 5.0f, floor null and bearing 90.0
     * widened to double.
     */
    private void updateBluedot(Location location) {
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        final float accuracy = location.getAccuracy();
        final float bearing = location.getBearing();
        final String floorId = null;
        Logger.debug(TAG, "FusedLocationProviderClient.requestLocationUpdates()" +
                " latitude,longitude=[" + latitude + "," + longitude + "]" +
                " accuracy=[" + accuracy + "]" +
                " bearing=[" + bearing + "]" +
                " floorId=[" + floorId + "]");
        final LatLng latLng = new LatLng(latitude, longitude);
        // The reading is submitted with the literal tag "G" as its first argument.
        fusedLocationProvider_indoorAtlas_googlePlayServices
                .submitPositionSensorReading("G", latLng, accuracy, floorId, (double) bearing);
    }
}
