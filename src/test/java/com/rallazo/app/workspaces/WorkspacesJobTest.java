package com.rallazo.app.workspaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.webview.WebViewActivity;
import com.rallazo.app.workspaces.ui.details.findaworkspace.FindAWorkspaceDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab's workspaces card opens the workspace details, whose row opens the partner's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WorkspacesJobTest extends WithStandInApi {

    @Test
    public void aliceOpensAWorkspacesDetailsAndItsPartnerPage() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("Workspaces");
        assertEquals(FindAWorkspaceDetailsActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Need help finding a workspace?"));

        app.steps("Book a meeting room");
        assertEquals(WebViewActivity.class, app.top().getClass());
        WebView page = (WebView) app.find("web_view", true);
        assertTrue(page.getUrl(), page.getUrl().endsWith("/coworking/meeting-rooms"));
    }
}
