/*
 * Opens the edit-card form over the home screen with empty prefills, then enters card details and
 * checks what the form refuses, what it sends to api and what it starts after saving. A second
 * test rotates the form and checks the toolbar's close icon.
 */
package com.rallazo.app.ui.dmc.card_scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.dmc.card_scanning.view.EditCardDetailsActivity;
import com.rallazo.app.ui.dmc.congratulations_takeover.CongratulationsTakeoverActivity;
import com.rallazo.app.ui.login.SignInJobTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Edit card details, opened as the card takeovers open it, the stand-in checking and storing the card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class EditCardDetailsJobTest extends WithStandInApi {

    @Test
    public void aliceIsRefusedAPastExpiryThenSavesHerCard() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        // The three empty strings leave name, number and expiry blank, as for a card added with
        // nothing scanned.
        app.start(EditCardDetailsActivity.Companion.createIntent(app.top(), "", "", ""));
        app.steps("editText_dmc_name=Alice Archer;editText_dmc_number=4111 1111 1111 1111;"
                + "editText_dmc_expiry_date=01/20;Confirm details");
        assertEquals(EditCardDetailsActivity.class, app.top().getClass());
        assertEquals(View.VISIBLE, app.find("expiry_error_label", true).getVisibility());
        assertFalse(app.find("submitButton", true).isEnabled());
        // The profile at api must not yet hold the number, so the refused expiry sent nothing.
        assertFalse(api.profile("alice@example.com"), api.profile("alice@example.com").contains("4111"));

        // Saved, the form closes and starts the congratulations takeover.
        app.steps("editText_dmc_expiry_date=09/31");
        // The form is kept before the click because once it finishes, top() may give the next
        // screen, and only the form's shadow records the activity it started.
        Activity form = app.top();
        app.find("submitButton", true).performClick();
        // Saving goes through api before the form closes, so the test waits for it to finish.
        SignInJobTest.await(form::isFinishing);
        assertEquals(CongratulationsTakeoverActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        String profile = api.profile("alice@example.com");
        // The holder's name was typed in mixed case and is stored in capitals, so the app
        // upper-cases it before sending.
        assertTrue(profile, profile.contains("\"CardNumber\":\"4111 1111 1111 1111\",\"CardExpiry\":\"09/31\","
                + "\"CardHolderName\":\"ALICE ARCHER\""));
    }

    @Test
    public void theCloseButtonStaysWhenTheDeviceIsTurned() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.start(EditCardDetailsActivity.Companion.createIntent(app.top(), "", "", ""));
        // Rotating recreates the activity, and the close icon must survive the recreation.
        app.steps("rotate");
        assertNotNull(((Toolbar) app.find("toolbar", true)).getNavigationIcon());
    }
}
