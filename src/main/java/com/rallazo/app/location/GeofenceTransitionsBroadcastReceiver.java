package com.rallazo.app.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that handles geofence transition events
 * from the Geofencing API.
 */
public class GeofenceTransitionsBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(final Context context, final Intent intent) {
    // Work is handed to a JobIntentService so onReceive returns quickly.
    GeofenceTransitionsJobIntentService.enqueueWork(context, intent);
  }
}
