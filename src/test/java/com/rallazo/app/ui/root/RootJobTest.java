/*
 * Runs the app from its launcher for signed-in members and checks which screen and which tab are
 * on top. tab reads the fragment in fragmentContainer of the top activity, so it works only while
 * a FragmentActivity holding that container is on top. The first test walks the welcome screens in
 * order, then taps each bottom tab, then starts again to check that no welcome step returns. The
 * second test finds the expired-card dialog by its title. It moves the saved show time back in
 * shared preferences so the next restart counts as a later day.
 */
package com.rallazo.app.ui.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.homepage2.HomePageFragment;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.account.view.AccountFragment;
import com.rallazo.app.ui.dmc.DmcFragment;
import com.rallazo.app.ui.more.MoreFragment;
import com.rallazo.app.ui.quarovan.QuaroVanWelcomeScreenActivity;
import com.rallazo.app.ui.root.view.RootActivity;
import com.rallazo.app.ui.welcome.view.WelcomeActivity;
import com.rallazo3.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main tabs and the welcome flow, through the app as it is joined, with the API stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class RootJobTest extends WithStandInApi {

    private static final String MEMBER = "alice@example.com";

    private static Fragment tab(AppDriver app) {
        return ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void aNewMemberSeesEachWelcomeStepOnceAndEachTabOpensOnTap() throws Exception {
        AppDriver app = new AppDriver(System.out).signingIn(MEMBER, api.password(MEMBER));
        app.start(app.launcher());
        // The travel-services welcome shows over the welcome pages, which show over the tabs.
        assertEquals(QuaroVanWelcomeScreenActivity.class, app.top().getClass());
        app.steps("Next;Next;Done");
        assertEquals(WelcomeActivity.class, app.top().getClass());
        app.step("Done");
        assertEquals(RootActivity.class, app.top().getClass());
        assertTrue(tab(app) instanceof HomePageFragment);
        // Her product's migration welcome shows over the home tab once.
        app.step("OK");

        app.step("My card");
        assertTrue(tab(app) instanceof DmcFragment);
        app.step("Account");
        assertTrue(tab(app) instanceof AccountFragment);
        app.step("More");
        assertTrue(tab(app) instanceof MoreFragment);
        app.step("Home");
        assertTrue(tab(app) instanceof HomePageFragment);

        // Started again, the app goes straight to the tabs: no welcome step shows twice.
        app.closeAll();
        // Reaching RootActivity directly on this launch shows that finishing the welcome steps is
        // remembered across starts.
        app.start(app.launcher());
        assertEquals(RootActivity.class, app.top().getClass());
    }

    private static boolean expiredCardDialogShows(AppDriver app) {
        return app.dialogs().stream().anyMatch(d -> {
            TextView title = d.findViewById(androidx.appcompat.R.id.alertTitle);
            // Dialogs without an alert title view are skipped; contentEquals compares the title's
            // CharSequence without converting it to a String.
            return title != null && "Card expired".contentEquals(title.getText());
        });
    }

    @Test
    public void anExpiredCardShowsItsDialogAtMostOnceADay() throws Exception {
        String carol = "carol@example.com";
        AppDriver app = new AppDriver(System.out).signingIn(carol, api.password(carol));
        app.start(app.launcher());
        app.step("Done");
        assertTrue(expiredCardDialogShows(app));
        app.step("back");

        // A restart on the same day must not show the dialog again.
        app.step("restart");
        assertEquals(RootActivity.class, app.top().getClass());
        assertFalse(expiredCardDialogShows(app));

        // A day later, with her profile fetched again since, it shows once more.
        SharedPreferences store = app.top().getSharedPreferences("KEY_STORAGE_FILE", Context.MODE_PRIVATE);
        long shown = store.getLong("dialog_shown_time", 0);
        // Moves the time back 25 hours (25 * 60 * 60 * 1000 = 90,000,000 ms), more than a day, so
        // the dialog is due again; the L suffix makes the product a long.
        store.edit().putLong("dialog_shown_time", shown - 25 * 60 * 60 * 1000L).commit();
        app.step("restart");
        assertTrue(expiredCardDialogShows(app));
    }
}
