/*
 * Exercises the home tab in three steps: sign a member in on LoginActivity, wait for the sign-in's
 * stored preferences, then build RootActivity with Robolectric and wait for the page-elements list
 * to fill. Small helpers read the visible HomePageFragment: whether a view is shown, the greeting
 * text, and the child dialog fragment filed under MIGRATION_ALERT. The main looper is advanced
 * with idleFor, with short real sleeps in between so that work on other threads can post back.
 * Three cases are covered: alice with her product's elements and the migration dialog, bob without
 * them, and nobody signed in, who sees the login bar.
 */
package com.rallazo.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.homepage2.HomePageFragment;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.ui.login.SignInJobTest;
import com.rallazo.app.ui.login.view.LoginActivity;
import com.rallazo.app.ui.root.view.RootActivity;
import com.rallazo3.R;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The home tab through the app as it is joined: a member signed in on the login screen against the
 * API stand-in, then RootActivity started as the app starts it after sign-in. What the home page
 * shows follows the member's product (its detail flags and clients) and data.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest extends WithStandInApi {

    /**
     * Tag under which the home fragment's child fragment manager holds the migration dialog. A
     * null lookup means the dialog is not there.
     */
    private static final String MIGRATION_ALERT = "HSBCLKUsersMigrationToPPDialog";
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Runs before each test, so the ID exists before any activity is built.
     */
    @Before
    public void giveTheDeviceAnId() {
        // A device always has an Android ID; Robolectric's settings start without one.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f4a21");
    }

    /**
     * Signs the member in (declining biometric sign-in), waits for the product details that the
     * login fetches as it leaves, and opens the main tabs on the home tab.
     */
    private ActivityController<RootActivity> signInAndOpenTheMainTabs(String email) throws Exception {
        // Goes through the splash screen as a fresh launch does, so the login screen gets the
        // intent the app itself builds.
        LoginActivity login = SignInJobTest.openLogin();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(email);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(api.password(email));
        login.findViewById(R.id.signIn).performClick();
        // The first sign-in puts up the biometric offer. Polling until answerBiometricPrompt
        // reports true declines it, and the login then carries on.
        SignInJobTest.await(() -> answerBiometricPrompt(login));
        // The "SHOW_WORK_SPACE" key in "KEY_STORAGE_FILE" is the sign that the product details
        // fetched at sign-in have been stored. RootActivity is built only after that, so the home
        // page can read the product's flags.
        SignInJobTest.await(() -> context.getSharedPreferences("KEY_STORAGE_FILE", 0).contains("SHOW_WORK_SPACE"));
        // RootActivity.createIntent(login) builds the intent the app uses after sign-in. setup()
        // takes the activity through create, start and resume.
        ActivityController<RootActivity> root =
                Robolectric.buildActivity(RootActivity.class, RootActivity.createIntent(login)).setup();
        // While the adapter is empty the home page has not loaded its elements, and the views the
        // tests look for would be missing.
        SignInJobTest.await(() -> pageElements(root.get()).getAdapter().getItemCount() > 0);
        settle();
        return root;
    }

    /**
     * A BooleanSupplier cannot throw checked exceptions, so a failure is rethrown as an
     * AssertionError. That ends the test at once instead of letting await retry.
     */
    private static boolean answerBiometricPrompt(LoginActivity login) {
        try {
            return AppDriver.answerBiometricPrompt(login, false);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void settle() throws InterruptedException {
        // Ten rounds of 300 ms of looper time, 3 seconds of virtual clock in all. A 30 ms real
        // sleep after each round lets background threads post their results to the main looper.
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(30);
        }
    }

    private static HomePageFragment home(RootActivity root) {
        // The visibility check makes every helper fail at once if the container holds a hidden
        // home page.
        HomePageFragment home = (HomePageFragment) root.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(home.isVisible());
        return home;
    }

    /**
     * Looked up on the activity rather than through home(), so it can be polled before the
     * visibility check in home() would hold.
     */
    private static RecyclerView pageElements(RootActivity root) {
        return root.findViewById(R.id.page_elements);
    }

    /**
     * A view missing from the current layout counts as not shown, as does one hidden by itself or
     * by any ancestor.
     */
    private static boolean shown(RootActivity root, int id) {
        View view = home(root).requireView().findViewById(id);
        return view != null && view.isShown();
    }

    private static String greeting(RootActivity root) {
        return ((TextView) home(root).requireView().findViewById(R.id.greetingsTitle)).getText().toString();
    }

    private static DialogFragment migrationAlert(RootActivity root) {
        // Null when the alert was never added or has been dismissed and removed.
        return (DialogFragment) home(root).getChildFragmentManager().findFragmentByTag(MIGRATION_ALERT);
    }

    @Test
    public void aliceSeesHerGreetingTheElementsHerProductSwitchesOnAndTheMigrationWelcomeOnce() throws Exception {
        ActivityController<RootActivity> controller = signInAndOpenTheMainTabs("alice@example.com");
        RootActivity root = controller.get();

        assertEquals(root.getString(R.string.greetings_title), greeting(root));
        assertFalse("a signed-in member is not asked to sign in", shown(root, R.id.login_bar_component));
        // Her card's issuer and network logos (the co-brand element), then travel services and workspaces.
        SignInJobTest.await(() -> shown(root, R.id.issuer) && shown(root, R.id.network));
        assertTrue(shown(root, R.id.travel_services_title));
        assertTrue(shown(root, R.id.workspaces_recycler));

        // Her product's migration date has passed: the migration welcome shows, and is not shown again.
        AlertDialog alert = (AlertDialog) migrationAlert(root).getDialog();
        // Alice's product has a migration date that has passed, so the dialog is already up when
        // the home tab settles.
        assertTrue(alert.isShowing());
        assertEquals(root.getString(R.string.hsbc_alert_welcome_message),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Dismisses the dialog with its positive button. The pause and resume that follow give the
        // home tab a chance to show it again, and the null lookup then shows it did not.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        controller.pause().resume();
        settle();
        assertNull(migrationAlert(root));
    }

    @Test
    public void bobsProductSwitchesThoseElementsOff() throws Exception {
        RootActivity root = signInAndOpenTheMainTabs("bob@example.com").get();

        assertEquals(root.getString(R.string.greetings_title), greeting(root));
        // Neither logo may show, since either one alone would mean the co-brand element is on.
        assertFalse(shown(root, R.id.issuer) || shown(root, R.id.network));
        assertFalse(shown(root, R.id.travel_services_title));
        assertFalse(shown(root, R.id.workspaces_recycler));
        assertNull("no migration date, no migration alert", migrationAlert(root));
    }

    @Test
    public void nobodySignedInIsAskedToSignInFromTheHomeTab() throws Exception {
        // No sign-in comes before this build, so RootActivity starts with nobody signed in.
        RootActivity root = Robolectric.buildActivity(RootActivity.class, RootActivity.createIntent(context)).setup().get();
        settle();

        assertEquals(root.getString(R.string.greetings_title), greeting(root));
        assertTrue(shown(root, R.id.login_bar_component));
        // Drains every intent already recorded, so the next one read is the one the login button
        // starts.
        while (shadowOf(root).getNextStartedActivity() != null) {
            // passes over what the tab started on its own (the notification-permission request)
        }
        home(root).requireView().findViewById(R.id.login_button).performClick();
        Intent next = shadowOf(root).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
