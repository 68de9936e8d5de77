package com.rallazo.app.ui.nearby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.root.view.RootActivity;
import com.rallazo3.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home tab's nearby airports, with the device in Manchester and the API stand-in answering the nearest search;
 * its location button, refused and then granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NearbyJobTest extends WithStandInApi {

    private static final String MEMBER = "alice@example.com";

    @Test
    public void theAirportNearestTheDeviceComesFirst() throws Exception {
        AppDriver.setDeviceLocation(53.48, -2.24);
        AppDriver app = signedInAtHome(MEMBER);
        // The nearest search answers in the background; a loaded machine takes longer than one step's settling.
        ViewGroup nearby = (ViewGroup) app.find("nearby_recycler", true);
        for (int round = 0; round < 10 && (nearby == null || nearby.getChildCount() == 0); round++) {
            AppDriver.settle();
            nearby = (ViewGroup) app.find("nearby_recycler", true);
        }
        TextView first = nearby.getChildAt(0).findViewById(R.id.name);
        assertEquals("Manchester Airport", first.getText().toString());
    }

    @Test
    public void theLocationButtonIsRefusedThenGrantedInTheForegroundAndBackground() throws Exception {
        shadowOf(ApplicationProvider.getApplicationContext().getSystemService(LocationManager.class)).setLocationEnabled(false);
        AppDriver app = signedInAtHome(MEMBER);
        app.steps("Turn on location;turnOnNearbyPermissionsBtn;permission:no");
        assertEquals("Location permission denied", dialogTitle(app));

        app.steps("Cancel;turnOnNearbyPermissionsBtn;permission:yes");
        assertEquals("Location in the background", dialogTitle(app));

        // Granted all the time: the screen closes, and the home tab asks for the switched-off location services.
        app.steps("OK;permission:yes");
        assertEquals(RootActivity.class, app.top().getClass());
        assertEquals("Location services are off", dialogTitle(app));
    }

    private static String dialogTitle(AppDriver app) {
        List<Dialog> dialogs = app.dialogs();
        return ((TextView) dialogs.get(dialogs.size() - 1).findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }
}
