package com.rallazo.app.ui.confirm_credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.ui.base.ToggleView;
import com.rallazo.app.ui.login.SignInJobTest;
import com.rallazo.app.ui.root.view.RootActivity;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo3.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The confirm-credentials job, through the app as it is joined, with the API stand-in answering: a
 * signed-in member opens the screen from the account tab's biometric toggle and confirms with their
 * password; an empty password is refused, and a wrong one shows the app's error and leaves them signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ConfirmCredentialsJobTest extends WithStandInApi {

    private static final String MEMBER = "alice@example.com";

    /** Signed in, on the account tab, the biometric toggle tapped and a finger recognised. */
    private static AppDriver atConfirmCredentials() throws Exception {
        AppDriver app = signedInAtHome(MEMBER);
        app.steps("Account;Sign in with fingerprint;biometric:yes");
        assertEquals(ConfirmCredentialsActivity.class, app.top().getClass());
        return app;
    }

    /** Types a password the screen refuses and confirms: once the app has settled, the screen's error. */
    private static String confirm(AppDriver app, String password) throws Exception {
        app.steps("editText_password=" + password + ";button_login");
        assertEquals("the member stays on the screen", ConfirmCredentialsActivity.class, app.top().getClass());
        CharSequence error = ((TextInputLayout) app.top().findViewById(R.id.textInput_password)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void theMemberConfirmsWithTheirPassword() throws Exception {
        AppDriver app = atConfirmCredentials();
        ConfirmCredentialsActivity screen = (ConfirmCredentialsActivity) app.top();
        EditText username = screen.findViewById(R.id.editText_username);
        View confirm = screen.findViewById(R.id.button_login);
        // The signed-in member's e-mail, locked.
        SignInJobTest.await(() -> MEMBER.equals(username.getText().toString()));
        assertFalse(username.isEnabled());
        assertFalse("an empty password is refused", confirm.isEnabled());

        assertEquals(screen.getString(R.string.login_error_incorrect_credentials), confirm(app, "not-my-password"));

        app.steps("editText_password=" + api.password(MEMBER) + ";button_login");
        assertTrue(screen.isFinishing());
        assertEquals(RootActivity.class, app.top().getClass());
    }

    @Test
    public void wrongPasswordsLeaveTheMemberSignedInAndThreeLockTheCheck() throws Exception {
        AppDriver app = atConfirmCredentials();
        String incorrect = app.top().getString(R.string.login_error_incorrect_credentials);
        for (int failure = 0; failure < 3; failure++) {
            assertEquals(incorrect, confirm(app, "wrong-" + failure));
        }
        // Locked: even the right password is refused for now.
        assertEquals(app.top().getString(R.string.login_error_locked_out), confirm(app, api.password(MEMBER)));

        // Still signed in, her token kept: the account tab shows her and the biometric toggle, still off.
        app.steps("restart;Account");
        assertEquals(RootActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Ms Alice Archer"));
        View toggle = app.find("rowFingerprintAccess", true);
        assertNotNull("the biometric toggle shows only while her token is kept", toggle);
        assertFalse(((ToggleView) toggle).isChecked());
    }
}
