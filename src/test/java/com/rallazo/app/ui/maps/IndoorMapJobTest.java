package com.rallazo.app.ui.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.airport_maps_list.VelnoNoListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Indoor airport maps: the more tab's maps list, an airport's map (its venue from the maps SDK's REST base, here the
 * stand-in) once location is granted, two points of interest selected in turn with the route between them, and the
 * indoorAirportMap link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class IndoorMapJobTest extends WithStandInApi {

    private static final String VENUE = "London Heathrow (lhr-2026-1)";

    @Test
    public void aliceOpensHeathrowsMapFromTheMapsListAndSelectsTwoPointsInTurn() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("More;Airport maps");
        assertEquals(VelnoNoListActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("London Heathrow"));

        app.steps("London Heathrow;permission:yes;OK;permission:yes;Aviator Lounge;Heritage Lounge");
        assertEquals(MapActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().contains(
                VENUE + "\nHeritage Lounge\nDepartures, Terminal 5\nRoute from Aviator Lounge: 235 m"));

        app.steps("back");
        assertTrue(app.texts().toString(), app.texts().contains(VENUE + "\nAviator Lounge\nDepartures, Terminal 5"));
    }

    @Test
    public void theIndoorAirportMapLinkOpensTheAirportsMap() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("push:lounges://indoorAirportMap?x=LHR;permission:yes;OK;permission:yes");
        assertEquals(MapActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().contains(VENUE));
    }
}
