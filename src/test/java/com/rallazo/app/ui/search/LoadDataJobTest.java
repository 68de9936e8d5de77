package com.rallazo.app.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import airport.model.AirportEntity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.sync2.SyncJobTest;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.search.view.LoadDataActivity;
import com.rallazo.app.ui.search.view.SearchActivity;
import java.time.Duration;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The first data load, as the home page opens it: with an empty store the screen runs the sync against the API stand-in (with the app's own token, nobody being
 * signed in) and goes on to the search screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadDataJobTest extends WithStandInApi {


    @Test
    public void aFreshInstallLoadsTheLocationsThenOpensSearch() throws Exception {
        assertTrue(SyncJobTest.codes(AirportEntity.class, AirportEntity::getIataCode).isEmpty());
        Context context = ApplicationProvider.getApplicationContext();
        // The daily sync is not due (as after signing out, which empties the store but keeps the
        // day's sync time), so the app does not restart through the splash screen for it.
        context.getSharedPreferences("KEY_STORAGE_FILE", 0).edit()
                .putLong("LAST_UPDATED_TIME_IN_MILLISECONDS", System.currentTimeMillis()).commit();
        LoadDataActivity screen = Robolectric.buildActivity(LoadDataActivity.class, LoadDataActivity.Companion.createIntent(context))
                .setup().get();
        Intent next = null;
        for (int round = 0; round < 100 && next == null; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull("the load screen opened nothing", next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The default product's locations.
        assertEquals(Set.of("LHR", "MAN", "JFK"), SyncJobTest.codes(AirportEntity.class, AirportEntity::getIataCode));
        assertEquals(Set.of("LHR5A", "LHR5B", "LHR5C", "LHR5D", "LHR5E", "LHR5F", "LHR3C",
                "MAN2D", "MAN2E", "MAN2W", "MAN2N", "MAN2S", "MAN2C", "JFK4L"),
                SyncJobTest.loungeCodes());
    }
}
