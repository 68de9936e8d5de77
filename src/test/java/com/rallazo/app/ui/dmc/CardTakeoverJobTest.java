/*
 * Signs in three seed members, each with a different card status, and checks which takeover
 * follows the welcome, whether the my-card tab shows it again, and where its button leads. The
 * unverified case submits a card first and waits for the answer from api.
 */
package com.rallazo.app.ui.dmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.dmc.card_scanning.view.EditCardDetailsActivity;
import com.rallazo.app.ui.dmc.expired_takeover.ExpiredDmcTakeoverActivity;
import com.rallazo.app.ui.dmc.not_verified_takeover.CardNotVerifiedTakeoverActivity;
import com.rallazo.app.ui.root.view.RootActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card takeovers that the welcome flow and the my-card tab show by the member's card status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CardTakeoverJobTest extends WithStandInApi {

    /**
     * Launches and passes the welcome with one Done, stopping where the takeover for the member's
     * card status opens; unlike signedInAtHome it does not go on to the tabs.
     */
    private static AppDriver welcomed(String member) throws Exception {
        AppDriver app = new AppDriver(System.out).signingIn(member, api.password(member));
        app.start(app.launcher());
        app.steps("Done");
        return app;
    }

    @Test
    public void erinsCardToActivateShowsItsTakeoverOnceAfterTheWelcomeAndAgainFromMyCard() throws Exception {
        AppDriver app = welcomed("erin@example.com");
        assertEquals(ADMCTakeoverActivity.class, app.top().getClass());
        assertTrue(app.texts().contains("Add your card to your membership"));
        // Dismissed, it is marked seen: opening the app again goes straight to the tabs.
        app.steps("back;restart");
        assertEquals(RootActivity.class, app.top().getClass());
        // The my-card tab shows the takeover again even though the welcome's copy was marked seen.
        app.steps("My card");
        assertEquals(ADMCTakeoverActivity.class, app.top().getClass());
        app.steps("Add card details");
        assertEquals(EditCardDetailsActivity.class, app.top().getClass());
    }

    @Test
    public void franksExpiredCardShowsItsTakeoverAfterTheWelcomeAndFromMyCard() throws Exception {
        AppDriver app = welcomed("frank@example.com");
        assertEquals(ExpiredDmcTakeoverActivity.class, app.top().getClass());
        assertTrue(app.texts().contains("Your membership has expired"));
        app.steps("back");
        assertEquals(RootActivity.class, app.top().getClass());
        app.steps("My card");
        assertEquals(ExpiredDmcTakeoverActivity.class, app.top().getClass());
        app.steps("Update card details");
        assertEquals(EditCardDetailsActivity.class, app.top().getClass());
    }

    @Test
    public void ginasUnverifiedCardSentAgainShowsTheNotVerifiedTakeover() throws Exception {
        AppDriver app = welcomed("gina@example.com");
        // Name, number and expiry are typed field by field and then submitted; the card check's
        // answer decides the takeover.
        app.steps("Add card details;editText_dmc_name=Gina Grant;editText_dmc_number=5100 0000 0000 0073;"
                + "editText_dmc_expiry_date=03/30;Confirm details");
        // awaitScreen waits because the card check goes through api and may not finish within the
        // steps.
        app.awaitScreen(CardNotVerifiedTakeoverActivity.class);
        assertEquals(CardNotVerifiedTakeoverActivity.class, app.top().getClass());
        // OK goes back to the form.
        app.steps("OK");
        assertEquals(EditCardDetailsActivity.class, app.top().getClass());
    }
}
