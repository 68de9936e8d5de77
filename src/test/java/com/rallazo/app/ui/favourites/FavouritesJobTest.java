package com.rallazo.app.ui.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.favourites.view.NewFavouriteActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Favourites: an offer's heart adds it to the home tab's carousel and the favourites list, the stand-in answering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FavouritesJobTest extends WithStandInApi {

    @Test
    public void aBookmarkedOfferShowsBesideHerLoungeAndUnbookmarkingItReachesTheStandIn() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("jobs");
        openAirport(app, "LHR");
        app.steps("Terminal 5;Runway Kitchen;favoritesCheckbox;back;back;back");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Your favourites", "Runway Kitchen", "Aviator Lounge")));
        assertTrue(api.favourites("alice@example.com"), api.favourites("alice@example.com").contains("\"Type\":\"Offer\""));

        // The carousel's "See all" (shown past five favourites) opens the list as the app does.
        app.start(new Intent(app.top(), NewFavouriteActivity.class));
        List<String> list = app.texts();
        assertTrue(list.toString(), list.containsAll(List.of("Runway Kitchen", "Aviator Lounge")));
        // The newest first: the offer's heart, tapped, un-bookmarks it and the sync deletes it at the stand-in.
        app.steps("carouselBookmark");
        assertEquals("[{\"FavouriteId\":1,\"Id\":\"LHR5A\",\"Type\":\"Lounge\",\"CreationDate\":\"2025-05-01T10:00:00\"}]",
                api.favourites("alice@example.com"));
        app.steps("back");
        assertFalse(app.texts().toString(), app.texts().contains("Runway Kitchen"));
    }
}
