/*
 * Drives a signed-in member from the More tab into the FAQ through AppDriver. After each tap the
 * test checks which screen is on top and that the expected texts all appear among those shown. The
 * stages must run in this order, because each tap names a row shown by the screen before it.
 */
package com.rallazo.app.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.faq.FaqDetailsActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The more tab's rows, and its FAQ row: the stand-in's FAQ categories and a category's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MoreJobTest extends WithStandInApi {

    @Test
    public void aliceOpensTheFaqFromTheMoreTabAndReadsAnAnswer() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("More");
        // The whole text list is the failure message, so a failing check prints everything that
        // was on screen.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("FAQs", "Contact us")));

        app.steps("FAQs");
        assertEquals(HelpActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Membership", "Airport offers")));

        app.steps("Membership");
        assertEquals(FaqDetailsActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(),
                app.texts().containsAll(List.of("Where is my membership card?", "Open the My card tab.")));
    }
}
