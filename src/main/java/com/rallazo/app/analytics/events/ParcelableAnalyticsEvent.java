package com.rallazo.app.analytics.events;

import android.os.Parcelable;

/**
 * An event that travels in an Intent to the screen that tracks it; each subclass writes itself to
 * the parcel and gives the CREATOR that reads it back.
 */
public abstract class ParcelableAnalyticsEvent extends AnalyticsEvent implements Parcelable {

    protected ParcelableAnalyticsEvent(String name, String label) {
        super(name, label);
    }
}
