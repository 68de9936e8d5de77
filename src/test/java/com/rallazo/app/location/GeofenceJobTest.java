/*
 * Puts a GPS fix near Manchester Airport, starts the app from signedInAtHome, and has Play
 * services report the location and then a dwell in geofence MAN. It checks that exactly one
 * notification is posted on the geofence channel and reads its text. Tapping it must open the
 * terminal choice.
 */
package com.rallazo.app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.select_terminal.view.SelectTerminalActivity;
import com.rallazo3.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Geofence airport notifications: the home tab's location requests, Play services' location and dwell
 * answers, the notification of the Firestore point's airport, and its tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class GeofenceJobTest extends WithStandInApi {

    @Test
    public void aliceDwellingAtManchesterAirportIsNotifiedAndItsTapOpensTheAirport() throws Exception {
        // Both the location and the dwell steps read this fix, and the dwell's geofence is centred
        // on it.
        AppDriver.setDeviceLocation(53.36, -2.27);
        AppDriver app = signedInAtHome("alice@example.com");
        // Each step fails if the app gave Play services no PendingIntent for it.
        app.steps("location;dwell:MAN");

        NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("GeofenceLocationNotificationChannel", posted.get(0).getChannelId());
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        // The text sits in a custom view, so the big content view is inflated into a throwaway
        // parent to be read.
        TextView text = (TextView) posted.get(0).bigContentView.apply(ApplicationProvider.getApplicationContext(), parent)
                .findViewById(R.id.text);
        assertEquals("Welcome to Manchester Airport. There are 6 lounges across its terminals.", text.getText().toString());

        // Sends the first posted notification's content intent, then opens what it started.
        app.steps("notification");
        assertEquals(SelectTerminalActivity.class, app.top().getClass());
        // Texts scrolled out of sight count too; a failure prints them all.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Terminal 1", "Terminal 2")));
    }
}
