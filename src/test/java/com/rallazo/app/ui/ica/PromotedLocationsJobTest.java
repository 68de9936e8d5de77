package com.rallazo.app.ui.ica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.ica.inventorylist.ICAInventoryListActivity;
import com.rallazo.app.ui.ica.solmerix.ICASolmeRixActivity;
import com.rallazo.app.ui.webview.WebViewActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home tab's promoted locations with the device in Edinburgh, the seed content city of alice's product: the
 * city's travel hub, a category's items and two items' partner pages, as the API stand-in answers them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PromotedLocationsJobTest extends WithStandInApi {

    @Test
    public void aliceOpensHerCitysTravelHubAndTwoOfItsItems() throws Exception {
        AppDriver.setDeviceLocation(55.95, -3.19);
        AppDriver app = signedInAtHome("alice@example.com");
        // The city search and the promoted locations answer in the background, after the nearby airports.
        for (int round = 0; round < 10 && !app.texts().contains("Explore the city"); round++) AppDriver.settle();
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Explore the city", "Edinburgh")));

        app.steps("Edinburgh");
        assertEquals(ICASolmeRixActivity.class, app.top().getClass());
        for (int round = 0; round < 10 && !app.texts().contains("Castle Terrace Tea"); round++) AppDriver.settle();
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Eat and drink", "Things to do", "Royal Mile Walking Tour")));

        app.steps("Castle Terrace Tea");
        assertEquals(ICAInventoryListActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Castle Terrace Tea", "Old Town Kitchen", "£55")));

        app.steps("Old Town Kitchen");
        assertEquals(WebViewActivity.class, app.top().getClass());
        WebView page = (WebView) app.find("web_view", true);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/partner-pages/EDI-E2"));
        assertEquals("200 Old Town Kitchen Three-course tasting menu, £55, in Edinburgh.", AppDriver.page(page));

        app.steps("back;Castle Terrace Tea");
        assertTrue(AppDriver.page((WebView) app.find("web_view", true)).startsWith("200 Castle Terrace Tea"));
    }
}
