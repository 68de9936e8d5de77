package com.rallazo.app.ui.confirm_credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import app.account.AccountScreenNavigator;
import app.login.AppEnvironment;
import app.weblinks.BaseWebLinks;
import com.google.android.material.textfield.TextInputLayout;
import com.rallazo.app.ui.login.SignInJobTest;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo3.R;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The confirm-credentials job, through the app as it is joined, with the API stand-in answering: a
 * signed-in member opens the screen from the account tab's navigator and confirms with their
 * password; an empty password is refused and a wrong one shows the app's error.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmCredentialsJobTest extends WithStandInApi {

    private static final String MEMBER = "alice@example.com";

    @Test
    public void theMemberConfirmsWithTheirPassword() throws Exception {
        FragmentActivity account = SignInJobTest.signInAs(MEMBER, api.password(MEMBER));
        new AccountScreenNavigator(new BaseWebLinks("", new PlainEnvironment())).openConfirmCredentials(account);
        Intent next = shadowOf(account).getNextStartedActivity();
        assertNotNull("the navigator started no activity", next);
        assertEquals(ConfirmCredentialsActivity.class.getName(), next.getComponent().getClassName());

        ConfirmCredentialsActivity screen = Robolectric.buildActivity(ConfirmCredentialsActivity.class, next).setup().get();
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

    /** The links' environment; opening this screen reads none of it. */
    private static final class PlainEnvironment implements AppEnvironment {
        @Override public Locale getLocale() { return Locale.UK; }
        @Override public boolean isTablet() { return false; }
        @Override public String getRegion() { return "GB"; }
        @Override public String translate(String key) { return key; }
        @Override public boolean isDebugMode() { return false; }
    }
}
