/*
 * Room database declaration whose generated subclass hands out the DAO for stored analytics
 * events.
 */
package com.dorvomex.sdk.llprivate.analyticsevents;

import androidx.room.RoomDatabase;

public abstract class AnalyticsDatabase extends RoomDatabase {

    abstract public AnalyticsEventDao analyticsEventDao();
}
