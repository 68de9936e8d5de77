package com.rallazo.app.ui.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rallazo.app.ui.login.SignInJobTest;
import com.rallazo.app.ui.login.view.LoginActivity;
import com.rallazo.app.ui.root.view.RootActivity;
import com.rallazo.app.ui.splash.SplashActivity;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo3.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A session's end, through the app as it is joined: the member logs out, or the API ends the session (401). */
@RunWith(RobolectricTestRunner.class)
public class SessionEndJobTest extends WithStandInApi {

    private static final String MEMBER = "alice@example.com";

    @Before
    public void deviceId() {
        // A device always has an Android ID; Robolectric's settings start without one.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f4a21");
    }

    /**
     * Follows the activities the given one starts until one of the given type shows, passing over
     * what no screen of the app handles (the system's permission dialog).
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        SignInJobTest.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        Activity started = Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        return type.isInstance(started) ? type.cast(started) : follow(started, type);
    }

    @Test
    public void theMemberLogsOutFromTheAccountTab() throws Exception {
        RootActivity root = follow(SignInJobTest.signInAs(MEMBER, api.password(MEMBER)), RootActivity.class);
        ((BottomNavigationView) root.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_account);
        SignInJobTest.await(() -> root.findViewById(R.id.rowLogout) != null && root.findViewById(R.id.rowLogout).isShown());

        root.findViewById(R.id.rowLogout).performClick();
        SignInJobTest.await(() -> root.findViewById(R.id.accountLoginButton).isShown());
        assertFalse(root.findViewById(R.id.rowLogout).isShown());
    }

    @Test
    public void anExpiredSessionLogsTheMemberOutWithTheAppsMessage() throws Exception {
        SignInJobTest.signInAs(MEMBER, api.password(MEMBER));
        api.expireTokens();

        // The member comes back to the app: the API answers 401, and the app's logout handler sends
        // them to the login screen with its message.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = follow(splash, LoginActivity.class);
        String expired = login.getString(R.string.login_session_expired);
        SignInJobTest.await(() -> expired.equals(((TextView) login.findViewById(R.id.logoutMessage)).getText().toString()));
        assertTrue(login.findViewById(R.id.logoutMessage).isShown());
        assertEquals(LoginActivity.class, login.getClass());
    }
}
