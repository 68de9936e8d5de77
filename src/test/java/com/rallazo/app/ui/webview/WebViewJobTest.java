package com.rallazo.app.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.login.view.LoginActivity;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The web views: the account tab's terms page and an authenticated page, and the join page's dismiss address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WebViewJobTest extends WithStandInApi {

    @Test
    public void aliceReadsTheTermsAndOpensHerEditPageWithHerHeaders() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("Account;Terms of use");
        assertEquals(WebViewActivity.class, app.top().getClass());
        String page = AppDriver.page((WebView) app.find("web_view", true));
        assertTrue(page, page.startsWith("200 Terms of use"));

        app.steps("back;rowProfile;Edit personal details");
        assertEquals(AuthenticatedWebViewActivity.class, app.top().getClass());
        WebView webView = (WebView) app.find("web_view", true);
        Map<String, String> headers = shadowOf(webView).getLastAdditionalHttpHeaders();
        assertTrue(headers.toString(), headers.get("Authorization").startsWith("Bearer "));
        assertEquals("100200300", headers.get("X-ConsumerNumber"));
        page = AppDriver.page(webView);
        assertTrue(page, page.startsWith("200 Mobile app edit personal page Signed in as Alice Archer, 100200300"));
    }

    /** The join page closes once the site reaches its dismiss trigger (a path), and the login screen says so. */
    @Test
    public void theJoinPageClosesOnItsDismissAddress() throws Exception {
        AppDriver app = new AppDriver(System.out);
        app.start(app.launcher());
        app.steps("Join");
        assertEquals(WebViewActivity.class, app.top().getClass());
        WebView webView = (WebView) app.find("web_view", true);
        String dismiss = System.getProperty("web_url") + "/" + app.top().getIntent().getStringExtra("KEY_DISMISS_TRIGGER");
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, dismiss));
        app.advance();
        assertEquals(LoginActivity.class, app.top().getClass());
        assertTrue(AppDriver.snackbars.toString(), AppDriver.snackbars.contains("Done. You can now sign in."));
    }
}
