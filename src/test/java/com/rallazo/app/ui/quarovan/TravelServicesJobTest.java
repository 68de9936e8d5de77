/*
 * Checks that travel-services entries lead to partner pages by inspecting the extras of the intent
 * behind the top screen, rather than any loaded page. opened collects every extra value, and the
 * assertions search their string forms for a partner's domain. One member sees the items on the
 * home tab; the other member's product hides them.
 */
package com.rallazo.app.ui.quarovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.quarovan.details.dutyfree.DutyFreeDetailsActivity;
import com.rallazo.app.ui.quarovan.list.QuaroVanListActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Travel services: the home tab's card, duty free's details and the travel-services list, their partner pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TravelServicesJobTest extends WithStandInApi {

    @Test
    public void aliceOpensDutyFreeFromHerHomeTabAndAnAirportTransferFromTheList() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Travel services", "Duty free shopping", "Airport transfer")));
        assertNull("the items replace the unavailable message", app.find("travel_services_subtitle", true));

        app.steps("Duty free shopping");
        assertEquals(DutyFreeDetailsActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Collect at the airport", "Home delivery")));
        app.steps("Collect at the airport");
        // String.valueOf lets an extra of any type, null included, be searched as text.
        assertTrue(opened(app).toString(), opened(app).stream().anyMatch(v -> String.valueOf(v).contains("inflyter.com")));

        // The two backs return to the home tab before the list screen is started directly by its
        // class name.
        app.steps("back;back;start=QuaroVanListActivity");
        assertEquals(QuaroVanListActivity.class, app.top().getClass());
        app.steps("Airport transfer");
        assertTrue(opened(app).toString(), opened(app).stream().anyMatch(v -> String.valueOf(v).contains("cartrawler.com")));
    }

    @Test
    public void carolsProductSwitchesThemOff() throws Exception {
        // Signs in through the launcher, so the home tab reflects Carol's own product rather than
        // the shortcut used elsewhere.
        AppDriver app = new AppDriver(System.out).signingIn("carol@example.com", api.password("carol@example.com"));
        app.start(app.launcher());
        // Done and back clear the screens shown first after sign-in, so the texts read next are
        // the home tab's.
        app.steps("Done;back");
        assertTrue(app.texts().toString(), app.texts().contains("Welcome"));
        assertFalse(app.texts().toString(), app.texts().contains("Travel services"));
    }

    /** The extras of the screen that shows: the web view's address among them. */
    private static List<Object> opened(AppDriver app) {
        Bundle extras = app.top().getIntent().getExtras();
        return extras.keySet().stream().map(extras::get).toList();
    }
}
