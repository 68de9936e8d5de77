/*
 * Drives the account tab through the whole app, signed in as one seed member with the shared api
 * answering, and checks what the tab shows and keeps. Each test starts from signedInAtHome, so the
 * welcome screens are already passed. The entitlement test also edits the app's Realm store
 * directly, ageing the stored allocation to find when the tab fetches it again.
 */
package com.rallazo.app.ui.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import airport.model.AllocationEntity;
import app.sync2.SyncJobTest;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.base.ToggleView;
import io.realm.Realm;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account tab, the stand-in answering: the member's name, number and entitlements, and the settings it keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AccountJobTest extends WithStandInApi {

    private static final String MEMBER = "alice@example.com";

    @Test
    public void aliceSeesHerMembershipAndHerEntitlementsFromTheStandIn() throws Exception {
        AppDriver app = signedInAtHome(MEMBER);
        app.steps("Account");
        List<String> texts = app.texts();
        // 10 visits, 3 used and 1 pending: 6 remain.
        assertTrue(texts.toString(), texts.containsAll(List.of("Ms Alice Archer", "PP100200300", "Visits remaining", "6",
                "Visits used", "3", "Free guests: 1", "Last updated 0 minute ago",
                "Visits over your allowance are charged at GBP 32 each. Your visits are valid until 28 Feb 2027.")));
    }

    /**
     * The toggle is turned on through an accepted fingerprint prompt and the password screen, then
     * read after a restart, so its checked state has to come from what the app stored.
     */
    @Test
    public void biometricSignInSwitchedOnOrOffIsKeptAfterARestart() throws Exception {
        AppDriver app = signedInAtHome(MEMBER);
        app.steps("Account;Sign in with fingerprint;biometric:yes;editText_password=" + api.password(MEMBER)
                + ";button_login;restart;Account");
        assertTrue(((ToggleView) app.find("rowFingerprintAccess", true)).isChecked());

        app.steps("Sign in with fingerprint;Turn off;restart;Account");
        assertFalse(((ToggleView) app.find("rowFingerprintAccess", true)).isChecked());
    }

    @Test
    public void storedEntitlementsAreFetchedAgainOnlyOnceADayOld() throws Exception {
        AppDriver app = signedInAtHome(MEMBER);
        app.steps("Account");
        // Three hours is under a day, so reopening the tab keeps the stored allocation and shows
        // its age.
        storedAllocationAged(Duration.ofHours(3));
        app.steps("Home;Account");
        assertTrue(app.texts().toString(), app.texts().contains("Last updated 3 hours ago"));

        // At a day old the allocation is fetched again, so the label reads as just updated.
        storedAllocationAged(Duration.ofDays(1));
        app.steps("Home;Account");
        assertTrue(app.texts().toString(), app.texts().contains("Last updated 0 minute ago"));
    }

    /**
     * Sets the first stored allocation's creation date to now minus age, inside a Realm
     * transaction. The Realm instance is closed by try-with-resources; findFirst gives null if
     * nothing is stored yet, so an Account visit must come first.
     */
    private static void storedAllocationAged(Duration age) {
        try (Realm realm = SyncJobTest.store()) {
            realm.executeTransaction(r -> r.where(AllocationEntity.class).findFirst()
                    .setCreationDate(new Date(System.currentTimeMillis() - age.toMillis())));
        }
    }
}
