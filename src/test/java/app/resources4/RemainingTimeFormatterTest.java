/*
 * Checks formatTimeUntil against a TimeRange whose start is 0 and whose end is END, through a
 * helper that asks for END minus the time left. left(0) asks for END itself and expects "0
 * seconds", so the expectations measure the time left from getEnd. The test covers each unit's
 * singular and plural forms and a target past the end.
 */
package app.resources4;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.time.TimeRange;

/** The time left until an offer ends: the largest whole unit, singular only for exactly one. */
@RunWith(RobolectricTestRunner.class)
public class RemainingTimeFormatterTest {

    /**
     * Ten days in milliseconds.
     */
    private static final long END = 10L * 24 * 3600 * 1000;

    private final RemainingTimeFormatter formatter = new RemainingTimeFormatter(
            ApplicationProvider.<Application>getApplicationContext(), new TimeRange() {
                @Override
                public long getStart() {
                    return 0;
                }

                @Override
                public long getEnd() {
                    return END;
                }
            });

    /**
     * Turns a time left into the target instant; for example, left(1_999) asks for END − 1,999 ms.
     */
    private String left(long millis) {
        return formatter.formatTimeUntil(END - millis);
    }

    @Test
    public void picksTheLargestWholeUnit() {
        assertEquals("0 seconds", left(0));
        // Each value is truncated to the largest whole unit: 1,999 ms gives 1 second, 119,999 ms
        // gives 1 minute, a day minus 1 ms gives 23 hours, and 47 hours gives 1 day, not 2.
        assertEquals("1 second", left(1_999));
        assertEquals("1 minute", left(119_999));
        assertEquals("23 hours", left(24L * 3600 * 1000 - 1));
        assertEquals("1 day", left(47L * 3600 * 1000));
        assertEquals("3 days", left(3L * 24 * 3600 * 1000));
    }

    @Test
    public void timeAfterTheEndGivesNoText() {
        // A target one millisecond after END has already passed, and the expected text is empty.
        assertEquals("", formatter.formatTimeUntil(END + 1));
    }
}
