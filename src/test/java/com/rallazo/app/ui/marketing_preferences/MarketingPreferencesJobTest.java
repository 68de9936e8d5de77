/*
 * Signs bob in through AppDriver, expects the marketing-preferences screen on top and checks that
 * the screen event was logged under the "Analytics" tag. In one test he gives consent, logs out
 * and signs in again, and this time lands on RootActivity. In the other he declines, and can then
 * only go back to the screen or sign out to LoginActivity. Each test restarts StandInApi from its
 * seed, so consent saved in one test does not carry into the next.
 */
package com.rallazo.app.ui.marketing_preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.StandInApi;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.login.view.LoginActivity;
import com.rallazo.app.ui.marketing_preferences.view.MarketingPreferencesActivity;
import com.rallazo.app.ui.root.view.RootActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The consent screen that follows bob's sign-in (he has given no consent yet), the stand-in answering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MarketingPreferencesJobTest extends WithStandInApi {

    private static final String BOB = "bob@example.com";

    /** Each test starts from the seed, where bob has given no consent. */
    @Before
    public void seedStandIn() {
        // Replaces the shared api with a fresh one. Without this, consent saved by one test would
        // let bob skip the screen in the next.
        api.stop();
        api = StandInApi.start();
    }

    private static AppDriver bobSignedIn() throws Exception {
        AppDriver app = new AppDriver(System.out).signingIn(BOB, api.password(BOB));
        app.start(app.launcher());
        assertEquals(MarketingPreferencesActivity.class, app.top().getClass());
        // ShadowLog keeps log lines in memory, so the screen event can be read back by tag.
        assertTrue("tracked as the sign-in's consent screen", ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.equals("screen LOGIN MARKETING PREFERENCES")));
        return app;
    }

    @Test
    public void bobGivesHisConsentAndTheStandInKeepsIt() throws Exception {
        AppDriver app = bobSignedIn();
        // Saving stays disabled until the consent box is ticked.
        assertFalse("saving waits for his consent", app.find("save_preferences_button", true).isEnabled());
        app.steps("gdpr_data_consent;Save;Done;Account;Log out");

        // Signed in again, he is not asked again.
        app.signingIn(BOB, api.password(BOB)).steps("accountLoginButton");
        // Landing on RootActivity shows that the saved consent kept the screen from showing again.
        assertEquals(RootActivity.class, app.top().getClass());
    }

    @Test
    public void withoutConsentBobCanOnlyGoBackToTheScreenOrSignOut() throws Exception {
        AppDriver app = bobSignedIn();
        // Declining and then choosing Back returns to the same screen instead of getting past it.
        app.steps("back;No thanks;Back");
        assertEquals(MarketingPreferencesActivity.class, app.top().getClass());

        app.steps("No thanks;Sign out");
        assertEquals(LoginActivity.class, app.top().getClass());
    }
}
