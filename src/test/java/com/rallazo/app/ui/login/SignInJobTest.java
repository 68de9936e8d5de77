/*
 * Drives LoginActivity from a splash launch and checks what a sign-in leads to: the hand-off to
 * RootActivity, the incorrect-credentials and lockout errors, the disabled button on an empty
 * field, and a later biometric sign-in. The public static helpers openLogin, await and signInAs
 * are also called by other job tests. await sets the pace for all of them: it advances the main
 * looper in 100 ms steps with short real sleeps until a condition holds, and fails the test if it
 * never does. Outcomes are read from the started-activity shadow, from isFinishing and from the
 * error on the password field's TextInputLayout.
 */
package com.rallazo.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.ui.login.view.LoginActivity;
import com.rallazo.app.ui.root.view.RootActivity;
import com.rallazo.app.ui.splash.SplashActivity;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo3.R;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sign-in jobs on the login screen, with the API stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest extends WithStandInApi {

    private static final String MEMBER = "alice@example.com";

    /** The app launched with nobody signed in: the splash screen opens the login screen. */
    public static LoginActivity openLogin() throws InterruptedException {
        // The splash screen decides on its own when and where to go next, so the started intent is
        // polled for rather than read once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda below store the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return openLogin(next[0]);
    }

    static LoginActivity openLogin(Intent intent) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Runs the main looper until it is idle, so the screen's queued start-up tasks have run
        // before the caller uses it.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks once before polling, so a condition that already holds costs no looper time.
        boolean met = condition.getAsBoolean();
        // At least 150 rounds, and on a slow machine up to half a minute for the app's background work.
        long deadline = System.currentTimeMillis() + 30_000;
        // Stops as soon as the condition holds. Otherwise it goes on while fewer than 150 rounds
        // have run or the 30-second deadline has not passed. Each round sleeps 20 ms, so 150
        // rounds take about 3 s of real time, and on a fast machine the deadline keeps the loop
        // going to about 30 s. On a very slow machine all 150 rounds still run, even after the
        // deadline.
        for (int round = 0; !met && (round < 150 || System.currentTimeMillis() < deadline); round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue("the screen never got there", met);
    }

    static void type(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(email);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
    }

    private static void submit(LoginActivity login, String email, String password) {
        type(login, email, password);
        login.findViewById(R.id.signIn).performClick();
    }

    /** Signs in and waits for the login's answer: the screen closing, or an error. */
    private static void signIn(LoginActivity login, String email, String password) throws Exception {
        TextInputLayout error = login.findViewById(R.id.passwordHint);
        // Clears any earlier error first. Otherwise the error from a previous failure would end
        // the wait below before the new attempt is answered.
        error.setError(null);
        submit(login, email, password);
        // Either outcome ends the wait: the screen finishing on success, or a new error on the
        // password field.
        await(() -> login.isFinishing() || error.getError() != null);
    }

    private static String error(LoginActivity login) {
        CharSequence error = ((TextInputLayout) login.findViewById(R.id.passwordHint)).getError();
        return error == null ? null : error.toString();
    }

    private static void assertWentOnToTheMainScreen(LoginActivity login) throws Exception {
        // peek leaves the intent in the queue, so the next line reads the same intent again.
        await(() -> login.isFinishing() && shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(RootActivity.class.getName(), shadowOf(login).peekNextStartedActivity().getComponent().getClassName());
    }

    /** Launches the app and signs the member in on the login screen, declining biometric sign-in. */
    public static LoginActivity signInAs(String email, String password) throws Exception {
        return signInAs(email, password, false);
    }

    /** The first sign-in offers biometric sign-in; the member accepts or declines it. */
    private static LoginActivity signInAs(String email, String password, boolean biometrics) throws Exception {
        LoginActivity login = openLogin();
        submit(login, email, password);
        // Polls until the biometric offer has been answered with the given choice.
        await(() -> answer(login, biometrics));
        assertWentOnToTheMainScreen(login);
        return login;
    }

    @Test
    public void aKnownMemberSignsInAndGoesOnToTheMainScreen() throws Exception {
        signInAs(MEMBER, api.password(MEMBER));
    }

    private static boolean answer(LoginActivity login, boolean accept) {
        try {
            return AppDriver.answerBiometricPrompt(login, accept);
        } catch (Exception e) {
            // Rethrown as an AssertionError because a BooleanSupplier cannot throw checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aWrongPasswordShowsTheAppsErrorAndThreeFailuresLockLogin() throws Exception {
        LoginActivity login = openLogin();
        String incorrect = login.getString(R.string.login_error_incorrect_credentials);
        // Three wrong passwords, each answered with the incorrect-credentials message.
        for (int failure = 0; failure < 3; failure++) {
            signIn(login, MEMBER, "wrong-" + failure);
            assertEquals(incorrect, error(login));
            Thread.sleep(5);
        }
        // After three failures even the right password gets the lockout message, and the screen
        // stays open.
        signIn(login, MEMBER, api.password(MEMBER));
        assertEquals(login.getString(R.string.login_error_locked_out), error(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyFieldIsRefused() throws Exception {
        LoginActivity login = openLogin();
        // type sets both fields each time, so each step leaves exactly one field empty until the
        // last fills both.
        type(login, MEMBER, "");
        assertFalse(login.findViewById(R.id.signIn).isEnabled());
        type(login, "", "secret");
        assertFalse(login.findViewById(R.id.signIn).isEnabled());
        type(login, MEMBER, "secret");
        assertTrue(login.findViewById(R.id.signIn).isEnabled());
    }

    @Test
    public void biometricSignInUsesThePasswordStoredWhenTheMemberOptedIn() throws Exception {
        // Accepting the offer here is what lets the next login screen sign in with biometrics.
        LoginActivity first = signInAs(MEMBER, api.password(MEMBER), true);

        // Next time the login screen offers biometric sign-in at once, with the e-mail filled in.
        LoginActivity next = openLogin(LoginActivity.createIntent(first, false, false));
        EditText username = next.findViewById(R.id.usernameEditText);
        // The filled-in e-mail shows the earlier opt-in was found. The biometric answer is given
        // only after that.
        await(() -> username.getText().toString().equals(MEMBER));
        await(() -> answer(next, true));
        assertWentOnToTheMainScreen(next);
    }
}
