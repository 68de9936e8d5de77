package com.rallazo.app.ui.confirm_credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.ui.login.SignInJobTest;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo3.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The confirm-credentials job, through the app as it is joined, with the API stand-in answering: a
 * signed-in member opens the screen from the account tab's biometric toggle and confirms with their
 * password; an empty password is refused and a wrong one shows the app's error.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmCredentialsJobTest extends WithStandInApi {

    private static final String MEMBER = "alice@example.com";

    @Test
    public void theMemberConfirmsWithTheirPassword() throws Exception {
        AppDriver app = signedInAtHome(MEMBER);
        app.steps("Account;Sign in with fingerprint;biometric:yes");
        assertEquals(ConfirmCredentialsActivity.class, app.top().getClass());
        ConfirmCredentialsActivity screen = (ConfirmCredentialsActivity) app.top();
        EditText username = screen.findViewById(R.id.editText_username);
        EditText password = screen.findViewById(R.id.editText_password);
        TextInputLayout passwordInput = screen.findViewById(R.id.textInput_password);
        View confirm = screen.findViewById(R.id.button_login);
        // The signed-in member's e-mail, locked.
        SignInJobTest.await(() -> MEMBER.equals(username.getText().toString()));
        assertFalse(username.isEnabled());
        assertFalse("an empty password is refused", confirm.isEnabled());

        password.setText("not-my-password");
        confirm.performClick();
        SignInJobTest.await(() -> passwordInput.getError() != null);
        assertEquals(screen.getString(R.string.login_error_incorrect_credentials), passwordInput.getError().toString());
        assertFalse(screen.isFinishing());

        password.setText(api.password(MEMBER));
        confirm.performClick();
        SignInJobTest.await(screen::isFinishing);
    }
}
