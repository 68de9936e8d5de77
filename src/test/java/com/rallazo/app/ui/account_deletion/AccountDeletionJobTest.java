/*
 * Deletes an account from the profile details screen and checks both sides: which screen the app
 * shows afterwards, and whether api still holds the member's password. One test deletes and then
 * tries the old password, one expires the tokens between the delete button and the final yes, and
 * one answers no.
 */
package com.rallazo.app.ui.account_deletion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.material.textfield.TextInputLayout;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.login.view.LoginActivity;
import com.rallazo3.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Delete account, from profile details' delete row, the stand-in deleting the member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AccountDeletionJobTest extends WithStandInApi {

    @Test
    public void daveDeletesHisAccountIsSignedOutAndRefusedAtTheNextSignIn() throws Exception {
        // Read before deleting, since api.password returns null once the account is gone and the
        // later sign-in needs the old value.
        String password = api.password("dave@example.com");
        AppDriver app = new AppDriver(System.out).signingIn("dave@example.com", password);
        app.start(app.launcher());
        // This member's launch passes the welcome with a single Done, not the longer script that
        // signedInAtHome steps through.
        app.steps("Done;Account;rowProfile;Delete account");
        assertTrue(app.texts().toString(), app.texts().contains("dave@example.com"));
        // The delete button starts disabled and is enabled only by ticking the confirm switch.
        assertFalse(app.find("deleteAccountButton", true).isEnabled());

        app.steps("switchToConfirm;deleteAccountButton;Yes, delete;OK");
        assertEquals(LoginActivity.class, app.top().getClass());
        // A null password shows the account was removed at api, not just signed out in the app.
        assertNull(api.password("dave@example.com"));

        app.steps("usernameEditText=dave@example.com;passwordEditText=" + password + ";signIn");
        assertEquals(LoginActivity.class, app.top().getClass());
        assertEquals(app.top().getString(R.string.login_error_incorrect_credentials),
                String.valueOf(((TextInputLayout) app.find("passwordHint", true)).getError()));
    }

    @Test
    public void aDeletionRefusedForAnExpiredSessionKeepsTheAccountAndLogsOutWithTheAppsMessage() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("Account;rowProfile;Delete account;switchToConfirm;deleteAccountButton");
        // Expiring the tokens after the button but before the yes makes the deletion request
        // itself meet an expired session.
        api.expireTokens();
        app.steps("Yes, delete");
        // The refused deletion, the failed token refresh and the logout take a while on a slow machine.
        app.awaitScreen(LoginActivity.class);
        // The password is still there, so the refused deletion left the account in place.
        assertNotNull(api.password("alice@example.com"));
        assertEquals(LoginActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().contains(app.top().getString(R.string.login_session_expired)));
    }

    @Test
    public void answeringNoKeepsTheAccount() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("Account;rowProfile;Delete account;switchToConfirm;deleteAccountButton;No");
        assertEquals(AccountDeletionActivity.class, app.top().getClass());
        assertNotNull(api.password("alice@example.com"));
        // Unticking the switch disables the button again.
        app.steps("switchToConfirm");
        assertFalse(app.find("deleteAccountButton", true).isEnabled());
    }
}
