package com.rallazo.app.ui.terminal_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Checkable;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.select_terminal.view.SelectTerminalActivity;
import com.rallazo.feature.inventory.presentation.loungelist.LoungeListActivity;
import com.rallazo.feature.diners.presentation.diners_hub.DinersHubActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Select terminal, terminal details and the diners hub, through the app as it is joined, the stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class TerminalJobTest extends WithStandInApi {

    private static final String MEMBER = "alice@example.com";

    @Test
    public void anAirportListsItsTerminalsAndATerminalShowsItsLoungesUnderTheirType() throws Exception {
        AppDriver app = signedInAtHome(MEMBER);
        openAirport(app, "LHR");
        assertEquals(SelectTerminalActivity.class, app.top().getClass());
        assertTrue(app.texts().containsAll(List.of("Terminal 5", "Terminal 3")));
        app.step("Terminal 5");
        assertEquals(TerminalDetailsActivity.class, app.top().getClass());
        List<String> details = app.texts();
        assertTrue(details.toString(), details.containsAll(List.of("Terminal 5", "Lounges", "Aviator Lounge")));
        // Terminal 3's lounge belongs to the other terminal, and no diners lounge is here.
        assertFalse(details.contains("Heathrow Check-in Lounge"));
        assertFalse(details.contains("Diners Club lounges"));
    }

    @Test
    @Config(qualifiers = "h1600dp") // the lounge cards' hearts in sight
    public void aTerminalWithADinersLoungeOpensTheDinersHub() throws Exception {
        AppDriver app = signedInAtHome(MEMBER);
        openAirport(app, "MAN");
        app.step("Terminal 2");
        List<String> details = app.texts();
        // The diners lounge shows as the diners card, not in the lounge carousel.
        assertTrue(details.toString(), details.contains("Diners Club lounges"));
        assertFalse(details.contains("Diners Club Lounge"));
        app.step("Diners Club lounges");
        assertEquals(DinersHubActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Terminal 2", "Diners Club Lounge")));
        // A lounge's heart is kept when the hub opens again.
        app.step("carouselBookmark");
        app.steps("back;Diners Club lounges");
        assertTrue(((Checkable) app.find("carouselBookmark", true)).isChecked());
        // Six diners lounges: "See all" lists them in the lounge list.
        app.step("See all (6)");
        assertEquals(LoungeListActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Diners Club Lounge", "Diners Club Lounge East")));
    }

    @Test
    @Config(qualifiers = "h1600dp") // a screen tall enough to lay out all six rows
    public void seeAllOpensTheLoungeListWithEveryLoungeOfTheCarousel() throws Exception {
        AppDriver app = signedInAtHome(MEMBER);
        openAirport(app, "LHR");
        app.steps("Terminal 5;See all (6)");
        assertEquals(LoungeListActivity.class, app.top().getClass());
        List<String> lounges = app.texts();
        assertTrue(lounges.toString(), lounges.containsAll(List.of("Aviator Lounge", "Skyview Lounge",
                "Heritage Lounge", "Terrace Lounge", "Quiet Lounge", "Garden Lounge")));
    }
}
