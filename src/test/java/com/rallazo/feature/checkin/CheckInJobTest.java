package com.rallazo.feature.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.dmc.DmcFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Check-in at a lounge, opened as the redemption button's navigator opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CheckInJobTest extends WithStandInApi {

    @Test
    public void checksInWithTwoGuestsThenShowsTheCardAndCancelsTheCheckIn() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        openCheckIn(app);
        // No fewer than no guests: the minus does nothing at zero.
        app.steps("button_decrement_guests");
        assertEquals("0", ((TextView) app.find("text_guest_count", true)).getText().toString());
        app.steps("button_increment_guests;button_increment_guests;Calculate");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("INR 10", "INR 20", "INR 30")));
        app.steps("Confirm");
        assertTrue(app.texts().toString(), app.texts().contains("2 guests checked in with you"));
        app.steps("Done");
        assertNotEquals(CheckInActivity.class, app.top().getClass());

        // Opened again within the day, the access tab shows the card at full brightness.
        openCheckIn(app);
        FragmentActivity checkIn = (FragmentActivity) app.top();
        assertEquals(1f, checkIn.getWindow().getAttributes().screenBrightness, 0f);
        assertTrue(checkIn.getSupportFragmentManager().findFragmentByTag("DMC_FRAGMENT") instanceof DmcFragment);
        assertTrue(app.find("dmcContainer", true).isShown());
        app.steps("Check-in;Cancel;OK;OK");
        assertNotEquals(CheckInActivity.class, app.top().getClass());
        // Cancelled, the check-in is gone: the screen asks for a new one.
        openCheckIn(app);
        assertTrue(app.texts().toString(), app.texts().contains("Calculate"));
    }

    private static void openCheckIn(AppDriver app) throws Exception {
        new CheckInNavigator(app.top()).navigateToCheckIn("LHR5A");
        app.advance();
        assertEquals(CheckInActivity.class, app.top().getClass());
    }
}
