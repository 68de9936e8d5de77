package com.rallazo.app.ui.visitor_photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.lounge_details.cybelia.UserImagesDetailActivity;
import com.rallazo.app.ui.visitor_photos.view.VisitorPhotosActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Visitor photos, opened from a lounge's details; a tapped photo opens full size, the stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class VisitorPhotosJobTest extends WithStandInApi {

    @Test
    public void aLoungesPhotosOpenFromItsDetailsAndOneFullSize() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        openAirport(app, "LHR");
        app.steps("Terminal 5;Garden Lounge");
        app.steps("Visitor photos");
        assertEquals(VisitorPhotosActivity.class, app.top().getClass());
        app.steps("image");
        assertEquals(UserImagesDetailActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("1 of 2"));
        // The tracking call goes out on a background thread.
        for (int i = 0; i < 50 && !api.trackingCalls().contains("view 2206/880601 pics=2"); i++) Thread.sleep(100);
        assertTrue(api.trackingCalls().toString(), api.trackingCalls().contains("view 2206/880601 pics=2"));
    }
}
