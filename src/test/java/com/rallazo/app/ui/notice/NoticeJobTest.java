/*
 * Signs the member in through the launcher instead of signedInAtHome, so the welcome flow runs and
 * the notice screen is the first thing on top.
 */
package com.rallazo.app.ui.notice;

import static org.junit.Assert.assertEquals;

import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.root.view.RootActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The lounge-alternatives notice: shown in the welcome flow once, until the member dismisses it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NoticeJobTest extends WithStandInApi {

    @Test
    public void hanaSeesTheNoticeOnceAfterSignIn() throws Exception {
        AppDriver app = new AppDriver(System.out).signingIn("hana@example.com", api.password("hana@example.com"));
        app.start(app.launcher());
        assertEquals(NoticeActivity.class, app.top().getClass());

        // The restart after dismissing checks that the notice does not come back and the app lands
        // on the tabs.
        app.steps("Got it;Done;restart");
        assertEquals(RootActivity.class, app.top().getClass());
    }
}
