package app.deeplink;

import static org.junit.Assert.assertEquals;

import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.lounge_details.view.LoungeDetailsActivity;
import com.rallazo.app.ui.root.view.RootActivity;
import com.rallazo.app.ui.select_terminal.view.SelectTerminalActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A push's deep links, as Airship hands them to the app: each host opens its screen; an unknown code none. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DeepLinkJobTest extends WithStandInApi {

    @Test
    public void alicesPushLinksOpenTheirScreens() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("push:lounges://lounge?x=LHR5A");
        assertEquals(LoungeDetailsActivity.class, app.top().getClass());

        app.steps("push:lounges://airport?x=LHR");
        assertEquals(SelectTerminalActivity.class, app.top().getClass());

        app.steps("push:lounges://lounge?x=NOPE1");
        assertEquals(SelectTerminalActivity.class, app.top().getClass());

        app.steps("push:lounges://account");
        assertEquals(RootActivity.class, app.top().getClass());

        // A link without its code opens nothing, and the app goes on.
        app.steps("push:lounges://airport");
        assertEquals(RootActivity.class, app.top().getClass());
    }
}
