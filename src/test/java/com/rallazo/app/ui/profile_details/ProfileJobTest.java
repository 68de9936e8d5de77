/*
 * Opens a member's profile details from the Account tab and follows its rows into the
 * authenticated web view. The checks read what Robolectric's WebView shadow recorded for the last
 * load: the URL and the extra HTTP headers. profileOf is the shared entry point and asserts that
 * the details screen is on top before either test goes on. The consumer-number header depends on
 * the process-wide DismissFlagHolder singleton, which one test switches off. The @After method
 * sets it to dismissed after every test, so that change does not carry into the next test.
 */
package com.rallazo.app.ui.profile_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import app.flags.DismissFlagHolder;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.profile_details.view.ProfileDetailsActivity;
import com.rallazo.app.ui.webview.AuthenticatedWebViewActivity;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Profile details, opened from the account tab's profile row, the stand-in answering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ProfileJobTest extends WithStandInApi {

    @After
    public void webConsumerIdOn() {
        DismissFlagHolder.Companion.getInstance().setDismissed(true);
    }

    private static AppDriver profileOf(String member) throws Exception {
        AppDriver app = signedInAtHome(member);
        app.steps("Account;rowProfile");
        assertEquals(ProfileDetailsActivity.class, app.top().getClass());
        return app;
    }

    /**
     * Looks up the web view currently on screen each time, so repeated calls read the same last
     * load.
     */
    private static Map<String, String> headers(AppDriver app) {
        return shadowOf((WebView) app.find("web_view", true)).getLastAdditionalHttpHeaders();
    }

    @Test
    public void herRowsShowAndAnEditRowOpensTheWebViewWithHerTokenAndConsumerNumber() throws Exception {
        AppDriver app = profileOf("alice@example.com");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Ms", "Alice", "Archer", "alice@example.com",
                "1 Runway Row", "Account and billing details", "Delete account")));
        // An action row shows its text as the row's title.
        assertEquals("row_item_title", app.top().getResources().getResourceEntryName(app.find("Delete account", false).getId()));

        app.steps("Edit personal details");
        assertEquals(AuthenticatedWebViewActivity.class, app.top().getClass());
        String url = shadowOf((WebView) app.find("web_view", true)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/mobile-app-edit-personal-page"));
        // The token's value is not fixed, so only "Bearer " followed by one run of non-space
        // characters is required.
        assertTrue(headers(app).toString(), headers(app).get("Authorization").matches("Bearer \\S+"));
        assertEquals("100200300", headers(app).get("X-ConsumerNumber"));

        // Back from the page, the details show her rows again, refreshed on resume.
        app.steps("back");
        assertEquals(ProfileDetailsActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Alice", "alice@example.com")));
    }

    @Test
    public void theBillingRowOpensTheCardPageAndWithoutTheWebConsumerIdFlagNoConsumerNumberIsSent() throws Exception {
        AppDriver app = profileOf("alice@example.com");
        // The flag is switched off after the details open but before the row is tapped, so the web
        // view's headers are built with it off.
        DismissFlagHolder.Companion.getInstance().setDismissed(false);
        app.steps("Account and billing details");
        assertEquals(AuthenticatedWebViewActivity.class, app.top().getClass());
        String url = shadowOf((WebView) app.find("web_view", true)).getLastLoadedUrl();
        // web_url is a system property of the test run; the loaded address must be exactly that
        // base plus the dashboard path and the appWrap=1 query.
        assertEquals(System.getProperty("web_url") + "/en/dashboard/my-details?appWrap=1", url);
        assertTrue(headers(app).containsKey("Authorization"));
        assertNull(headers(app).get("X-ConsumerNumber"));
        assertFalse(headers(app).containsKey("productcode"));
    }
}
