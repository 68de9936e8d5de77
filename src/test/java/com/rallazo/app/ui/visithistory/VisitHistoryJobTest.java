package com.rallazo.app.ui.visithistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.history_details.view.HistoryDetailsActivity;
import com.rallazo.app.ui.lounge_review_view.ViewRatingActivity;
import com.rallazo.app.ui.root.view.RootActivity;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Visit history, from the account tab: the stand-in's visits, newest first, and their details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class VisitHistoryJobTest extends WithStandInApi {

    @Test
    public void aliceSeesHerVisitsNewestFirstAndOnlyTheOneNotReviewedOffersARating() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("jobs;Account;rowVisitHistory");
        List<String> texts = app.texts();
        // indexOf gives -1 for a missing text, so the check below needs all three visits present
        // and in this order.
        int skyview = texts.indexOf("Skyview Lounge");
        int aviator = texts.indexOf("Aviator Lounge");
        int liberty = texts.indexOf("Liberty Lounge");
        assertTrue(texts.toString(), 0 <= skyview && skyview < aviator && aviator < liberty);
        // Exactly one visit may carry the mark, so a second unreviewed visit or none at all fails
        // here.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Not reviewed"));

        app.steps("Skyview Lounge");
        assertEquals(HistoryDetailsActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Rate my visit"));

        // A visit not to be reviewed offers no rating, and shows its charge.
        app.steps("back;Liberty Lounge");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Liberty Lounge", "32.00 GBP")));
        assertFalse(app.texts().toString(), app.texts().contains("Rate my visit"));
    }

    @Test
    public void aliceRatesHerLatestVisitFromTheHomeCardOnceTheOverallQuestionIsAnsweredAndThenSeesHerRating() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("jobs;Rate your visit");
        // The overall question is mandatory: no answer, no going on.
        assertFalse(app.find("Continue", false).isEnabled());
        // After the overall answer, the comment is typed and confirmed before Continue; the
        // remaining steps answer the next page and submit.
        app.steps("ratingFour;Add a comment;feedback_box=Quiet and clean;Done;Continue;9;Submit");
        assertEquals(RootActivity.class, app.top().getClass());
        assertTrue(AppDriver.snackbars.toString(), AppDriver.snackbars.contains("Thank you for rating your visit"));
        // Once the visit is rated, the home card's prompt no longer shows.
        assertNull(app.find("Rate your visit", false));

        // The list, fetched again, has the visit reviewed; its details offer the rating the stand-in keeps.
        app.steps("Account;rowVisitHistory");
        // With the list fetched again, the only unreviewed visit is now reviewed, so no mark is
        // left.
        assertFalse(app.texts().toString(), app.texts().contains("Not reviewed"));
        app.steps("Skyview Lounge;View my rating");
        assertEquals(ViewRatingActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("How was your visit overall?", "Quiet and clean")));
        // The cleanliness question was never answered, so it is not among the answers shown.
        assertFalse(app.texts().toString(), app.texts().contains("How clean was the lounge?"));
    }
}
