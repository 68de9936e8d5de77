/*
 * Drives the search screen from the home tab by typing into its field and checks what the result
 * list and the no-results label show. The second test searches two airports in turn. It then
 * reopens search with the field empty to check their order under Recent.
 */
package com.rallazo.app.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.search.view.SearchActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Airport search from the home tab's search field, over the seed airports the sync stored, with the API stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends WithStandInApi {

    private static final String MEMBER = "alice@example.com";

    @Test
    public void partOfANameListsItsAirportAndAnUnmatchedTextSaysSo() throws Exception {
        AppDriver app = signedInAtHome(MEMBER);
        app.step("description");
        assertEquals(SearchActivity.class, app.top().getClass());

        app.step("search_src_text=manch");
        assertNotNull(app.find("Manchester Airport", false));
        // A partial lowercase query must also leave out airports that do not match, not just
        // include the one that does.
        assertNull(app.find("London Heathrow", false));

        app.step("search_src_text=zzzz");
        assertEquals("Nothing matches zzzz. Try an airport name, city or code.",
                ((TextView) app.find("no_results_label", true)).getText().toString());
    }

    @Test
    public void theLastSearchedAirportShowsFirstUnderRecentWhenTheFieldIsEmpty() throws Exception {
        AppDriver app = signedInAtHome(MEMBER);
        app.steps("description;search_src_text=manch;Manchester Airport;back;Cancel");
        // Heathrow is searched last, so it must be listed before Manchester.
        app.steps("description;search_src_text=lond;London Heathrow;back;Cancel;description");
        List<String> texts = app.texts();
        int recent = texts.indexOf("Recent"), london = texts.indexOf("London Heathrow");
        // One condition checks the whole order: Recent, then London, then Manchester. If
        // Manchester is missing, indexOf gives -1 and the last comparison fails.
        assertTrue(texts.toString(), recent >= 0 && recent < london && london < texts.indexOf("Manchester Airport"));
    }
}
