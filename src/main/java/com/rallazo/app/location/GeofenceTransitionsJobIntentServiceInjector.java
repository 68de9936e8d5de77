/*
 * Declares the component method that field-injects a GeofenceTransitionsJobIntentService.
 */
package com.rallazo.app.location;

public interface GeofenceTransitionsJobIntentServiceInjector {

  void injectGeofenceTransitionsJobIntentService(GeofenceTransitionsJobIntentService service);
}
