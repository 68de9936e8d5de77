package com.rallazo.app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import app.inventory.AirportSearchSource
import io.reactivex.Maybe

/**
 * The device's location: the newest fix any location provider holds (empty when none has one),
 * and whether location is switched on.
 */
class LocationDataSourceImpl(private val context: Context) : AirportSearchSource {

    private val locationManager: LocationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Fails with a SecurityException while the member has not granted location access. */
    @SuppressLint("MissingPermission")
    override fun getResults(): Maybe<Location> = Maybe.fromCallable {
        locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }

    override fun isLoaded(): Boolean = LocationManagerCompat.isLocationEnabled(locationManager)
}
