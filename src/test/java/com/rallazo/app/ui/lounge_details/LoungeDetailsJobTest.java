/*
 * Leads members from an airport's terminal to lounge details with AppDriver steps, checking the
 * shown texts and the activity on top after each tap. The tests cover the facility list and its
 * "Show all" view, the sign-in prompt for a signed-out visitor, and the bookmark toggle as the
 * screen and the api's favourites see it. They also cover the pre-book page's URL, a diners
 * lounge's access screen, and a voucher code shown again within its lifetime. Each test starts its
 * own AppDriver and uses signedInAtHome and openAirport, both inherited from WithStandInApi.
 */
package com.rallazo.app.ui.lounge_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.Checkable;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.login.view.LoginActivity;
import com.rallazo.app.ui.lounge_details.view.LoungeDetailsActivity;
import com.rallazo.app.ui.lounge_details.view.PreBookWebView;
import com.rallazo.app.ui.offer_code.OfferCodeActivity;
import com.rallazo.app.ui.search.view.LoadDataActivity;
import com.rallazo.feature.diners.presentation.access_lounge.AccessLoungeActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Lounge details, opened from terminal details as a member taps a lounge card, the stand-in answering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class LoungeDetailsJobTest extends WithStandInApi {

    @Test
    public void aLoungeCardOpensThatLoungesDetailsAndShowAllItsFacilities() throws Exception {
        // Every test here signs in as alice except the signed-out one, which starts its own
        // driver.
        AppDriver app = signedInAtHome("alice@example.com");
        openAirport(app, "LHR");
        app.steps("Terminal 5;Aviator Lounge");
        // The activity on top shows which screen the lounge card opened.
        assertEquals(LoungeDetailsActivity.class, app.top().getClass());
        List<String> details = app.texts();
        assertTrue(details.toString(), details.containsAll(List.of("Aviator Lounge", "London Heathrow, Terminal 5",
                "05:00-22:00", "Facilities", "Wifi")));
        // Garden Lounge has more facilities than its details show: "Show all" lists each.
        app.steps("back;See all (6);Garden Lounge;Show all (8)");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Wifi", "Showers", "Air conditioning", "Flight information")));
    }

    @Test
    public void signedOutTheDetailsShowTheLoungeAndASignInPrompt() throws Exception {
        // Built without a sign-in and started at LoadDataActivity instead of the home tab, so the
        // details below are reached with nobody signed in.
        AppDriver app = new AppDriver(System.out);
        app.start(LoadDataActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
        openAirport(app, "LHR");
        app.steps("Terminal 5;Aviator Lounge");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("05:00-22:00", "Wifi", "Sign in")));
        app.steps("Sign in");
        assertEquals(LoginActivity.class, app.top().getClass());
    }

    @Test
    public void theBookmarkToggleIsKeptAndSyncedWithTheStandIn() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        openAirport(app, "LHR");
        app.steps("Terminal 5;Aviator Lounge");
        Checkable heart = (Checkable) app.find("favoritesCheckbox", true);
        // The lounge starts bookmarked for alice, so the tap below turns the bookmark off.
        assertTrue(((View) heart).isShown() && heart.isChecked());
        // Leaving and reopening the lounge checks that the unchecked state was kept, not only
        // redrawn.
        app.steps("favoritesCheckbox;back;Aviator Lounge");
        assertFalse(((Checkable) app.find("favoritesCheckbox", true)).isChecked());
        // The api must no longer list LHR5A among alice's favourites. On failure the message shows
        // the list it holds.
        assertFalse(api.favourites("alice@example.com"), api.favourites("alice@example.com").contains("LHR5A"));
    }

    @Test
    public void preBookOpensThePartnerPageWithALinkTokenTheStandInIssued() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        openAirport(app, "LHR");
        app.steps("Terminal 5;Heritage Lounge;Pre-book");
        assertEquals(PreBookWebView.class, app.top().getClass());
        String url = shadowOf((WebView) app.find("web_view", true)).getLastLoadedUrl();
        // The token must be exactly 48 lowercase hex characters, issued for lounge code LHR5C. The
        // ".*" at the end means more query parameters follow.
        assertTrue(url, url.matches("https://prebook\\.example\\.com/lounges\\?loungeCode=LHR5C&linkAccountToken=[0-9a-f]{48}&.*"));
    }

    @Test
    public void aDinersLoungeLeadsToItsAccessInstructions() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        openAirport(app, "MAN");
        // The diners lounges sit in their own list in the terminal, so that list is opened before
        // the lounge.
        app.steps("Terminal 2;Diners Club lounges;Diners Club Lounge East;Access lounge");
        assertEquals(AccessLoungeActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Diners Club Lounge East"));
    }

    @Test
    public void aVoucherLoungeLeadsToItsVoucherCodeWhichShowsAgainWithinItsLifetime() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("jobs");
        openAirport(app, "MAN");
        app.steps("Terminal 1;Pennine Lounge;Get voucher");
        assertEquals(OfferCodeActivity.class, app.top().getClass());
        List<String> voucher = app.texts();
        assertTrue(voucher.toString(), voucher.contains("Present this voucher at Pennine Lounge"));
        // The code is the one text made of three groups of four and one group of three capital
        // letters or digits, 15 characters in all. orElseThrow fails the test if no such text is
        // shown.
        String code = voucher.stream().filter(t -> t.matches("[0-9A-Z]{4} [0-9A-Z]{4} [0-9A-Z]{4} [0-9A-Z]{3}")).findFirst().orElseThrow();
        // Within its lifetime the stored voucher shows again rather than a new one.
        app.steps("back;Get voucher");
        // Seeing the same code shows that the stored voucher was reused.
        assertTrue(app.texts().toString(), app.texts().contains(code));
    }
}
