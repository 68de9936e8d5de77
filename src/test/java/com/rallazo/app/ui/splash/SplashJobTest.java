/*
 * Builds the splash screen with nobody signed in and waits for the activity it starts. It then
 * builds that login activity from the same intent and checks which fragment fills its container.
 */
package com.rallazo.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.login.view.LoginActivity;
import com.rallazo.app.ui.login.view.LoginFragment;
import com.rallazo3.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash job, through the app as it is joined: nobody is signed in, so it ends on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobTest extends WithStandInApi {

    @Test
    public void nobodySignedInEndsOnTheLoginScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Each round advances the main looper by 100 ms and sleeps 20 ms of real time so
        // background work can post back; 100 rounds allow about 10 s of looper time before the
        // assertion fails.
        for (int round = 0; round < 100 && next == null; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash screen started no activity", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Idling the main looper lets pending fragment transactions run before the container is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof LoginFragment);
    }
}
