package com.rallazo.app.ui.nearby;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.StandInApi;
import com.rallazo3.R;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's nearby airports, with the device in Manchester and the API stand-in answering the nearest search. */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobTest {

    private static final String MEMBER = "alice@example.com";
    private static StandInApi api;

    @BeforeClass
    public static void startApi() {
        api = StandInApi.start();
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    @Test
    public void theAirportNearestTheDeviceComesFirst() throws Exception {
        AppDriver.setDeviceLocation(53.48, -2.24);
        AppDriver app = new AppDriver(System.out).signingIn(MEMBER, api.password(MEMBER));
        app.start(app.launcher());
        app.steps("Next;Next;Done;Done;OK");
        ViewGroup nearby = (ViewGroup) app.find("nearby_recycler", true);
        TextView first = nearby.getChildAt(0).findViewById(R.id.name);
        assertEquals("Manchester Airport", first.getText().toString());
    }
}
