package com.rallazo.app.ui.confirm_credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import app.account.AccountScreenNavigator;
import app.login.AppEnvironment;
import app.weblinks.BaseWebLinks;
import com.rallazo3.R;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The confirm-credentials job, through the app as it is joined: the account tab's navigator opens
 * the screen, which asks for the password and keeps its button off while the password is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmCredentialsJobTest {

    @Test
    public void showsThePasswordFieldAndRefusesAnEmptyPassword() {
        // The screen the account tab stands on when the member asks for it.
        FragmentActivity account = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new AccountScreenNavigator(new BaseWebLinks("", new PlainEnvironment())).openConfirmCredentials(account);
        Intent next = shadowOf(account).getNextStartedActivity();
        assertNotNull("the navigator started no activity", next);
        assertEquals(ConfirmCredentialsActivity.class.getName(), next.getComponent().getClassName());

        ConfirmCredentialsActivity screen = Robolectric.buildActivity(ConfirmCredentialsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof ConfirmCredentialsFragment);

        EditText username = screen.findViewById(R.id.editText_username);
        EditText password = screen.findViewById(R.id.editText_password);
        View confirm = screen.findViewById(R.id.button_login);
        assertTrue(password.isShown());
        assertTrue(confirm.isShown());
        assertFalse("the saved username is locked", username.isEnabled());

        // Nobody's details are stored here, so the username is typed in as the stored one would be.
        username.setText("member@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("an empty password is refused", confirm.isEnabled());

        password.setText("secret");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirm.isEnabled());

        password.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("an emptied password is refused", confirm.isEnabled());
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
