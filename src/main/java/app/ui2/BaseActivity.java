/*
 * Logs the class name of each created activity. When the launch intent carries the
 * geofence-notification tracking extra, the activity reports a notification-actioned event and
 * then strips that extra.
 */
package app.ui2;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import analytics.EventTracker;
import com.rallazo.app.location.GeofenceAnalyticsEvent;

import javax.inject.Inject;

import logging.Logger;

public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    EventTracker geofenceTracker;

    /**
     * Used by senders to attach the tracking value under the same key that consumeTrackingExtra
     * checks.
     */
    public static Intent putTrackingExtra(Intent intent, String tracking) {
        intent.putExtra("key_geonotification_tracking", tracking);
        return intent;
    }

    private void consumeTrackingExtra(Intent intent) {
        if (intent.hasExtra("key_geonotification_tracking")) {
            String tracking = intent.getStringExtra("key_geonotification_tracking");
            geofenceTracker.track(
                    GeofenceAnalyticsEvent.notificationActionedEvent(tracking));
            // Removing the extra stops a later onCreate that reads this same intent object from
            // reporting the event a second time.
            intent.removeExtra("key_geonotification_tracking");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.log("Activity: " + getClass().getSimpleName());
        Intent intent = getIntent();
        if (intent != null) {
            consumeTrackingExtra(intent);
        }
    }
}
