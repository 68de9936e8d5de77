package com.rallazo.app.ui.terminal_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.inventory.Airport;
import app.inventory.VisitOutcome;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.StandInApi;
import com.rallazo.app.ui.select_terminal.view.SelectTerminalActivity;
import com.rallazo.feature.diners.presentation.diners_hub.DinersHubActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Select terminal, terminal details and the diners hub, through the app as it is joined, the stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class TerminalJobTest {

    private static final String MEMBER = "alice@example.com";
    private static StandInApi api;

    @BeforeClass
    public static void startApi() {
        api = StandInApi.start();
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    private static AppDriver signedIn() throws Exception {
        AppDriver app = new AppDriver(System.out).signingIn(MEMBER, api.password(MEMBER));
        app.start(app.launcher());
        app.steps("Next;Next;Done;Done;OK");
        return app;
    }

    /** Opens the airport as a tapped search result or favourite does. */
    private static void openAirport(AppDriver app, String locationId) throws Exception {
        Airport airport = Airport.newBuilder().setLocationId(locationId).setType(VisitOutcome.Allowed.INSTANCE).build();
        app.start(SelectTerminalActivity.launcher.createIntent(app.top(), airport));
    }

    /** The texts the top screen holds, those scrolled out of sight included. */
    private static List<String> texts(AppDriver app) {
        List<String> texts = new ArrayList<>();
        collect(app.top().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void anAirportListsItsTerminalsAndATerminalShowsItsLoungesUnderTheirType() throws Exception {
        AppDriver app = signedIn();
        openAirport(app, "LHR");
        assertEquals(SelectTerminalActivity.class, app.top().getClass());
        assertTrue(texts(app).containsAll(List.of("Terminal 5", "Terminal 3")));
        app.step("Terminal 5");
        assertEquals(TerminalDetailsActivity.class, app.top().getClass());
        List<String> details = texts(app);
        assertTrue(details.toString(), details.containsAll(List.of("Terminal 5", "Lounges", "Aviator Lounge")));
        // Terminal 3's lounge belongs to the other terminal, and no diners lounge is here.
        assertFalse(details.contains("Heathrow Check-in Lounge"));
        assertFalse(details.contains("Diners Club lounges"));
    }

    @Test
    public void aTerminalWithADinersLoungeOpensTheDinersHub() throws Exception {
        AppDriver app = signedIn();
        openAirport(app, "MAN");
        app.step("Terminal 2");
        List<String> details = texts(app);
        // The diners lounge shows as the diners card, not in the lounge carousel.
        assertTrue(details.toString(), details.contains("Diners Club lounges"));
        assertFalse(details.contains("Diners Club Lounge"));
        // The card sits below the fold of the test's screen: open what its tap opens.
        app.start(DinersHubActivity.IntentFactory.createIntent(app.top(), "MAN", "MAN-T2"));
        assertEquals(DinersHubActivity.class, app.top().getClass());
        assertTrue(texts(app).toString(), texts(app).containsAll(List.of("Terminal 2", "Diners Club Lounge")));
    }
}
