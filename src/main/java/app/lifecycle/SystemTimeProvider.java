/*
 * Answers both TimeRange getters with the moment of each call: the start from the system clock,
 * the end from UtcClock.
 */
package app.lifecycle;

import javax.inject.Inject;

import app.clock2.UtcClock;
import app.time.TimeRange;

public final class SystemTimeProvider implements TimeRange {

    @Inject
    public SystemTimeProvider() {
    }

    @Override
    public long getStart() {
        return System.currentTimeMillis();
    }

    @Override
    public long getEnd() {
        return UtcClock.now().getTime();
    }
}
