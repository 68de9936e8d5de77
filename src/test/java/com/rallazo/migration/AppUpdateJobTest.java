package com.rallazo.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.test.core.app.ApplicationProvider;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Migrations after an update: MY_PACKAGE_REPLACED reaches the manifest's receiver, the update job stores
 * the new version and runs the migrations due since the old one (the sync timer's reset), once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AppUpdateJobTest extends WithStandInApi {

    private static final String LAST_SYNC = "LAST_UPDATED_TIME_IN_MILLISECONDS";
    private final SharedPreferences store =
            ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("KEY_STORAGE_FILE", 0);

    @Test
    public void anUpdateFromAnOlderVersionResetsTheSyncTimerOnceAndTheNextStartSyncs() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        assertTrue(store.contains(LAST_SYNC));
        // The store as version 27000 of the app left it; the update installs this build.
        store.edit().putLong("CURRENT_VERSION_KEY", 27000L).commit();
        app.steps("broadcast:MY_PACKAGE_REPLACED");

        assertEquals(27000L, store.getLong("PREVIOUS_VERSION_KEY", 0));
        assertEquals(67257L, store.getLong("CURRENT_VERSION_KEY", 0));
        assertFalse(store.contains(LAST_SYNC));
        app.steps("restart");
        long synced = store.getLong(LAST_SYNC, 0);
        assertTrue(synced > 0);
        // The migration has run: the same broadcast again resets nothing.
        app.steps("broadcast:MY_PACKAGE_REPLACED");
        assertEquals(synced, store.getLong(LAST_SYNC, 0));
    }
}
