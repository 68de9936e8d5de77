package com.rallazo.app.ui.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Indoor-map analytics upload: the map queues its events in the SDK's "events" database, and the SDK's periodic
 * WorkManager work, run by the system, posts them to the account's event hub (the stand-in) and empties the queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MapAnalyticsJobTest extends WithStandInApi {

    /**
     * Key under which the api groups the analytics events it received.
     */
    private static final String ACCOUNT = "DORVOMEX_ACCOUNT_ID";
    /**
     * Opens the map by link, grants location on both sides of the OK dialog and selects a point.
     * Together these queue the two events checked below.
     */
    private static final String MAP = "push:lounges://indoorAirportMap?x=LHR;permission:yes;OK;permission:yes;Aviator Lounge";

    @BeforeClass
    public static void newProcess() throws ReflectiveOperationException {
        AppDriver.endWorkManager();
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        AppDriver.endWorkManager();
    }

    @Test
    public void theMapsEventsReachTheEventHubWhenTheWorkRuns() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps(MAP);
        // Each row reads "type venue retries": both events are queued for venue lhr with no
        // retries yet.
        assertEquals(List.of("venueLoad lhr 0", "entityView lhr 0"), queued());
        // The stand-in serves the whole class: the events it received before this test's run stay.
        int before = api.analyticsEvents(ACCOUNT).size();

        app.steps("work");
        List<String> received = api.analyticsEvents(ACCOUNT);
        // Keeps only the events received in this test. With 2 earlier events and 2 new ones, this
        // is subList(2, 4).
        received = received.subList(before, received.size());
        assertEquals(received.toString(), 2, received.size());
        assertTrue(received.get(0), received.get(0).contains("\"_eventType\":\"venueLoad\"") && received.get(0).contains("\"venueVersion\":\"lhr-2026-1\""));
        assertTrue(received.get(1), received.get(1).contains("\"_eventType\":\"entityView\"") && received.get(1).contains("\"entityId\":\"101\""));
        // A successful upload leaves the queue empty.
        assertEquals(List.of(), queued());
    }

    @Test
    public void eventsStayQueuedWhileTheEventHubCannotBeReached() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps(MAP);
        int before = api.analyticsEvents(ACCOUNT).size();
        // The old value is put back in finally, so a failing step cannot leave the unreachable
        // base URL for later tests.
        String rest = System.getProperty("ll_rest_base_url");
        System.setProperty("ll_rest_base_url", "http://127.0.0.1:1/ll/v3/");
        try {
            app.steps("work");
        } finally {
            System.setProperty("ll_rest_base_url", rest);
        }
        // After the failed upload both events are still there, with a retry count of 0.
        assertEquals(List.of("venueLoad lhr 0", "entityView lhr 0"), queued());
        assertEquals(before, api.analyticsEvents(ACCOUNT).size());
    }

    /** The queued events, oldest first: "type venue retries". */
    private static List<String> queued() {
        List<String> events = new ArrayList<>();
        String path = ApplicationProvider.getApplicationContext().getDatabasePath("events").getPath();
        // Opened read-only so reading cannot change the SDK's queue. ORDER BY id gives oldest
        // first, and try-with-resources closes the cursor and then the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("SELECT jsonString, retryCount FROM analyticsEvent ORDER BY id", null)) {
            while (rows.moveToNext()) {
                org.json.JSONObject event = new org.json.JSONObject(rows.getString(0));
                // The type and venue come from the stored JSON, and the retry count from its own
                // column.
                events.add(event.getString("_eventType") + " " + event.getString("venueId") + " " + rows.getInt(1));
            }
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        return events;
    }
}
