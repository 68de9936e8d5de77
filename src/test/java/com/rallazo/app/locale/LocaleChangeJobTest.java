package com.rallazo.app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Locale change: the device's language changes, Android broadcasts LOCALE_CHANGED to the manifest's
 * receiver, and the sync job's actions clear the web cookies, fetch the signed-in member's profile
 * again and sync her product's locations in the new language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class LocaleChangeJobTest extends WithStandInApi {

    @Test
    public void aNewDeviceLanguageClearsTheCookiesFetchesHerProfileAndHerProductsLocationsInIt() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        CookieManager.getInstance().setCookie("http://127.0.0.1/", "session=web");
        int before = api.requests().size();
        app.steps("language:fr-rFR");

        assertNull(CookieManager.getInstance().getCookie("http://127.0.0.1/"));
        List<String> received = api.requests().subList(before, api.requests().size());
        int profile = received.indexOf("GET consumer/v1/profile");
        assertTrue(received.toString(), profile >= 0
                && received.indexOf("GET consumer-aggregate/v1/products/1001/locations") > profile);
        List<String> asked = api.languages();
        assertEquals("fr-FR GET consumer-aggregate/v1/products/1001/locations", asked.get(asked.size() - 1));
    }
}
