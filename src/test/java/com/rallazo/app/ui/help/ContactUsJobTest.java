/*
 * Drives the signed-in app with AppDriver from the more tab to the contact-us page, once with the
 * classic design and once with NewDesignPreferences switched on between the two steps. The second
 * test also follows the first link on a service-centre row and reads back the activity it started.
 * NewDesignPreferences.INSTANCE is one object for the whole process, so the @After hook turns it
 * off and each later test begins with the classic design.
 */
package com.rallazo.app.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.ui.NewDesignPreferences;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The more tab's contact-us row: the classic page, and with the new design the help page's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ContactUsJobTest extends WithStandInApi {

    @After
    public void designOff() {
        // Runs after each test, passed or failed, so a test that turned the new design on cannot
        // carry it into the next test.
        NewDesignPreferences.INSTANCE.setEnabled(false);
    }

    @Test
    public void aliceOpensContactUsFromTheMoreTab() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("More;Contact us");
        assertTrue(app.texts().toString(),
                app.texts().contains("Get in touch with our team and we will get back to you."));
    }

    @Test
    public void withTheNewDesignContactUsListsTheServiceCentresWhoseLinksOpenTheDialler() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("More");
        // Set after the more tab is shown and before the row is tapped, so the contact-us page
        // opens while the new design is on.
        NewDesignPreferences.INSTANCE.setEnabled(true);
        app.steps("Contact us");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Contact us",
                "Europe, Middle East and Africa\nCall +44 1234 567890", "Americas\nEmail americas@lounges.example")));

        TextView centre = (TextView) app.find("Europe, Middle East and Africa\nCall +44 1234 567890", false);
        // Takes the first link span over the whole text. The check below expects the number
        // without its spaces: "+44 1234 567890" becomes "tel:+441234567890".
        URLSpan link = ((Spanned) centre.getText()).getSpans(0, centre.length(), URLSpan.class)[0];
        link.onClick(centre);
        // Robolectric records started activities instead of launching them, so the dial intent is
        // read back from the application's shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:+441234567890", dial.getDataString());
    }
}
