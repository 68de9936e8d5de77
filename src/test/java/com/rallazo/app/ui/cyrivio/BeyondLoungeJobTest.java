/*
 * Builds the card's view holder by hand over the home fragment's own view model and navigator,
 * drives the item's navigation, and inspects the headers of the web view's last load. api then
 * maps the bearer token back to what it was exchanged for.
 */
package com.rallazo.app.ui.cyrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import app.elneren.ElneRenItem;
import app.homepage2.HomePageFragment;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.cyrivio.carousel.CyriVioPageElementViewHolder;
import com.rallazo.app.ui.cyrivio.carousel.CyriVioPageElementViewModel;
import com.rallazo.app.ui.webview.AuthenticatedWebViewActivity;
import dagger.hilt.EntryPoints;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import viewmodel.ViewModelFactoryComponent;

/**
 * The beyond-lounge card's item opens the partner's page in the authenticated web view, with a token
 * that the stand-in exchanged for the member's. The card shows for the LK brand only (this build is PP),
 * so the test taps its item through the home tab's own view model and navigator, as the card does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BeyondLoungeJobTest extends WithStandInApi {

    @Test
    public void aliceOpensTheBeyondLoungePageWithAnExchangedToken() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        // The home fragment can sit inside another fragment, so homeTab searches the root
        // activity's fragments.
        HomePageFragment home = homeTab(((FragmentActivity) app.top()).getSupportFragmentManager());
        // The view model comes from the app's Hilt factory, owned by the home fragment, so the
        // test uses the same instance and wiring as the card.
        CyriVioPageElementViewModel viewModel = new ViewModelProvider(home,
                EntryPoints.get(home, ViewModelFactoryComponent.class).viewModelFactory()).get(CyriVioPageElementViewModel.class);
        // The holder's item view is a bare FrameLayout; only its navigation handling is used.
        CyriVioPageElementViewHolder card =
                new CyriVioPageElementViewHolder(new FrameLayout(home.requireContext()), viewModel, home.authenticatedWebViewNavigation);

        // settle lets the fetch's work finish and post the navigation event before getValue reads
        // it; read earlier, the value may still be unset.
        viewModel.fetchRequirements(ElneRenItem.BeyondExperience.INSTANCE.getDescriptionRes());
        AppDriver.settle();
        card.handleNavigation(viewModel.getNavigationEvent().getValue());
        app.advance();

        assertEquals(AuthenticatedWebViewActivity.class, app.top().getClass());
        Map<String, String> headers = shadowOf((WebView) app.find("web_view", true)).getLastAdditionalHttpHeaders();
        // Strips the leading bearer scheme so the raw token can be looked up with
        // api.exchangedFor.
        String token = headers.get("Authorization").replaceFirst("^Bearer ", "");
        assertEquals("cyriVio alice@example.com", api.exchangedFor(token));
        // The consumer-number header has to carry some value.
        assertNotEquals("", headers.get("X-ConsumerNumber"));
    }

    /**
     * Depth first: each fragment is checked, then its children, before the next sibling. Returns
     * null when no home fragment is attached anywhere.
     */
    private static HomePageFragment homeTab(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof HomePageFragment) {
                return (HomePageFragment) fragment;
            }
            HomePageFragment inner = homeTab(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
