package com.rallazo.app.ui.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.sync2.SyncJobTest;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.more.HelpActivity;
import com.rallazo.app.ui.offer_details.view.OfferDetailsActivity;
import com.rallazo.app.ui.offers.view.OffersListByCategoryActivity;
import io.realm.Realm;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import offers.OfferCodeEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Offers by category and active offers, through the app as it is joined, the stand-in answering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OfferJobTest extends WithStandInApi {

    private static final String MEMBER = "alice@example.com";

    @Test
    public void seeAllListsTheOffersOfThatCategoryAtTheTerminalOnly() throws Exception {
        AppDriver app = signedInAtHome(MEMBER);
        app.steps("jobs");
        openAirport(app, "LHR");
        app.steps("Terminal 5;See all (7)");
        assertEquals(OffersListByCategoryActivity.class, app.top().getClass());
        List<String> offers = app.texts();
        assertTrue(offers.toString(), offers.containsAll(List.of("Runway Kitchen", "Skyview Grill", "Pier Pizza")));
        // Terminal 5's retail offer and Terminal 3's are of another category or terminal.
        assertFalse(offers.contains("Terminal News"));
        assertFalse(offers.contains("Skyline Books"));
        // A listed offer opens its details: its outlet, where and when, what it gives and its conditions.
        app.steps("Runway Kitchen");
        assertEquals(OfferDetailsActivity.class, app.top().getClass());
        List<String> details = app.texts();
        assertTrue(details.toString(), details.containsAll(List.of("Runway Kitchen", "London Heathrow, Terminal 5",
                "06:00-21:00", "Airside, near gate A18", "15% off all food and soft drinks", "Conditions",
                "Show the voucher before you order.")));
    }

    @Test
    public void aVoucherIsListedInActiveOffersAndASyncSendsItsCode() throws Exception {
        AppDriver app = voucherAtPennineLounge();
        String code = code(app);
        app.steps("start=HelpActivity?key_help_fragment=int:2");
        assertEquals(HelpActivity.class, app.top().getClass());
        // The listed voucher opens its stored code again.
        app.steps("Pennine Lounge");
        assertTrue(app.texts().toString(), app.texts().contains(code));
        // The next start's sync uploads the stored code.
        app.steps("restart");
        assertEquals(List.of(code.replace(" ", "")), api.offerCodes(MEMBER));
        // The sync keeps one stored code: the list shows the voucher once.
        app.steps("restart;start=HelpActivity?key_help_fragment=int:2");
        assertEquals(1, Collections.frequency(app.texts(), "Pennine Lounge"));
    }

    @Test
    public void aVoucherPastItsLifetimeGivesWayToANewCodeWhichThenStays() throws Exception {
        AppDriver app = voucherAtPennineLounge();
        String first = code(app);
        // A day and a minute later the stored code is past its lifetime.
        try (Realm realm = SyncJobTest.store()) {
            realm.executeTransaction(r -> r.where(OfferCodeEntity.class).findAll().forEach(c ->
                    c.setGeneratedTime(c.getGeneratedTime() - TimeUnit.HOURS.toMillis(24) - 60_000)));
        }
        app.steps("back;Get voucher");
        String second = code(app);
        assertNotEquals(first, second);
        app.steps("back;Get voucher");
        assertEquals(second, code(app));
    }

    /** Alice's voucher for Manchester Terminal 1's Pennine Lounge, as its offer details' button gets it. */
    private static AppDriver voucherAtPennineLounge() throws Exception {
        AppDriver app = signedInAtHome(MEMBER);
        app.steps("jobs");
        openAirport(app, "MAN");
        app.steps("Terminal 1;Pennine Lounge;Get voucher");
        return app;
    }

    private static String code(AppDriver app) {
        return app.texts().stream().filter(t -> t.matches("[0-9A-Z]{4} [0-9A-Z]{4} [0-9A-Z]{4} [0-9A-Z]{3}"))
                .findFirst().orElseThrow();
    }
}
