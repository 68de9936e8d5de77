package com.rallazo.app.ui.nearby;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo3.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's nearby airports, with the device in Manchester and the API stand-in answering the nearest search. */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobTest extends WithStandInApi {

    private static final String MEMBER = "alice@example.com";

    @Test
    public void theAirportNearestTheDeviceComesFirst() throws Exception {
        AppDriver.setDeviceLocation(53.48, -2.24);
        AppDriver app = signedInAtHome(MEMBER);
        ViewGroup nearby = (ViewGroup) app.find("nearby_recycler", true);
        TextView first = nearby.getChildAt(0).findViewById(R.id.name);
        assertEquals("Manchester Airport", first.getText().toString());
    }
}
