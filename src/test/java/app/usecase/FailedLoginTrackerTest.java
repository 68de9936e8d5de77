/*
 * Feeds FailedLoginTracker failure times in milliseconds and asks isLocked at chosen instants;
 * failures are kept through a SharedPreferencesStore over the "lockout" file. The expectations fit
 * a lock that holds while three failures fall within the 60,000 ms before the instant asked about.
 */
package app.usecase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.lounge.notice.SharedPreferencesStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login lockout: three failures within a minute lock login, kept in the app's preferences. */
@RunWith(RobolectricTestRunner.class)
public class FailedLoginTrackerTest {

    private final FailedLoginTracker tracker = new FailedLoginTracker(new SharedPreferencesStore(
            ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("lockout", Context.MODE_PRIVATE)));

    @Test
    public void threeFailuresWithinAMinuteLock() {
        tracker.recordFailure(100_000);
        tracker.recordFailure(110_000);
        // Two failures are not enough to lock.
        assertFalse(tracker.isLocked(110_000));
        tracker.recordFailure(150_000);
        assertTrue(tracker.isLocked(150_000));
        // The lock lasts while the first failure, at 100,000, is under a minute old, so 159,999 is
        // still locked.
        assertTrue(tracker.isLocked(160_000 - 1));
    }

    @Test
    public void failuresOlderThanAMinuteNoLongerCount() {
        tracker.recordFailure(100_000);
        tracker.recordFailure(110_000);
        tracker.recordFailure(120_000);
        assertTrue(tracker.isLocked(159_999));
        // At 160,000 the failure at 100,000 is a full minute old; only two failures remain, and
        // login unlocks.
        assertFalse(tracker.isLocked(160_000));
        tracker.recordFailure(175_000);
        // At 175,000 the window starts at 115,000, so only the failures at 120,000 and 175,000
        // count, two in all: not locked.
        assertFalse(tracker.isLocked(175_000));
    }
}
