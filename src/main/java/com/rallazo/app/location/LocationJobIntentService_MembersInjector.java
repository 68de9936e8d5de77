/*
 * Static setters, one per dependency, that write each value straight into a
 * LocationJobIntentService field. This requires those fields to be non-private. No null checks are
 * made, so a null argument is stored as is. Field names differ from the stored types; for example,
 * config receives an AllAirportsRepository.
 */
package com.rallazo.app.location;

import app.airport.AllAirportsRepository;

import dagger.MembersInjector;

import geofence.Geofence;

import cache.LocationStore;

import app.login.GetPointOfInterestUseCase;

public final class LocationJobIntentService_MembersInjector implements MembersInjector<LocationJobIntentService> {
  public static void injectConfig(LocationJobIntentService instance, AllAirportsRepository config) {
    instance.config = config;
  }
  
  public static void injectTracker(LocationJobIntentService instance, LocationPermissionChecker tracker) {
    instance.tracker = tracker;
  }
  
  public static void injectProvider(LocationJobIntentService instance, LocationStore<Geofence> provider) {
    instance.provider = provider;
  }
  
  public static void injectNotifier(LocationJobIntentService instance, GetPointOfInterestUseCase notifier) {
    instance.notifier = notifier;
  }
}
