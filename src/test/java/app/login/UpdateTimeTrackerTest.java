/*
 * Moves an adjustable clock around UpdateTimeTracker, which keeps its last sync time through a
 * SharedPreferencesStore over the "gate" file. Checks isUpdateNeeded against a one-day interval, a
 * clock set backwards and a cleared record.
 */
package app.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import app.lounge.notice.SharedPreferencesStore;
import app.time.TimeRange;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily gate of the location sync. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTimeTrackerTest {

    private static final long DAY = 86_400_000L;
    /**
     * Both TimeRange ends return this value, so changing it moves the tracker's clock.
     */
    private long now = 30 * DAY;

    private final UpdateTimeTracker tracker = new UpdateTimeTracker(new TimeRange() {
        @Override
        public long getStart() {
            return now;
        }

        @Override
        public long getEnd() {
            return now;
        }
    }, new SharedPreferencesStore(ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("gate", 0)));

    @Test
    public void dueUntilASyncIsMarkedThenAgainAFullDayLater() {
        assertTrue(tracker.isUpdateNeeded());
        tracker.markUpdated();
        // One millisecond short of a day after the mark is not due; adding that millisecond
        // reaches exactly 24 hours and makes it due, so the boundary is inclusive.
        now += DAY - 1;
        assertFalse(tracker.isUpdateNeeded());
        now += 1;
        assertTrue(tracker.isUpdateNeeded());
        // A clock set back behind the last sync is not due.
        tracker.markUpdated();
        now -= 5 * DAY;
        assertFalse(tracker.isUpdateNeeded());
        // Clearing the stored time makes the next check due whatever the clock says.
        tracker.clearLastUpdated();
        assertTrue(tracker.isUpdateNeeded());
    }
}
