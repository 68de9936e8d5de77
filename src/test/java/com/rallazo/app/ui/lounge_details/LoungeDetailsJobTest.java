package com.rallazo.app.ui.lounge_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.lounge_details.view.LoungeDetailsActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lounge details, opened from terminal details as a member taps a lounge card, the stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class LoungeDetailsJobTest extends WithStandInApi {

    @Test
    public void aLoungeCardOpensThatLoungesDetails() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        openAirport(app, "LHR");
        app.steps("Terminal 5;Aviator Lounge");
        assertEquals(LoungeDetailsActivity.class, app.top().getClass());
        List<String> details = app.texts();
        assertTrue(details.toString(), details.containsAll(List.of("Aviator Lounge", "London Heathrow, Terminal 5",
                "05:00-22:00", "Facilities", "Wifi")));
    }
}
