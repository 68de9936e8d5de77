// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): joins the position readings of the indoor
// positioning adapter (source "I") and the Google Play Services adapter (source "G") into one current
// position. An indoor reading carries a floor and wins; a reading without one takes over only when
// no indoor reading has come for ten seconds, or when it is more accurate.
package com.dorvomex.sdk.location;

import android.os.SystemClock;

import com.dorvomex.sdk.maps.model.LatLng;

public class FusedLocationProvider_IndoorAtlas_GooglePlayServices {

    private static final long INDOOR_READING_VALID_MILLIS = 10_000;

    private String source;
    private LatLng latLng;
    private double accuracy;
    private String floorId;
    private Double heading;
    private long lastIndoorReadingMillis = Long.MIN_VALUE;

    public synchronized void submitPositionSensorReading(String source, LatLng latLng, double accuracy, String floorId,
            Double heading) {
        long now = SystemClock.elapsedRealtime();
        boolean indoor = floorId != null;
        boolean indoorReadingFresh = lastIndoorReadingMillis != Long.MIN_VALUE
                && now - lastIndoorReadingMillis < INDOOR_READING_VALID_MILLIS;
        if (!indoor && this.latLng != null && indoorReadingFresh && accuracy >= this.accuracy) {
            return;
        }
        if (indoor) {
            lastIndoorReadingMillis = now;
        }
        this.source = source;
        this.latLng = latLng;
        this.accuracy = accuracy;
        this.floorId = indoor ? floorId : this.floorId;
        this.heading = heading;
    }
}
