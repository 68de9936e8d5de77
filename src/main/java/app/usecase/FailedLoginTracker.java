/*
 * Records failed login times as a set of millisecond strings under one stored key, and reports a
 * lock once three of them fall within the last minute. recordFailure rewrites the set with only
 * the still-recent failures plus the new one, so older entries are pruned on each write. For
 * example, with failures 10 and 30 seconds ago, recording one now stores three, and isLocked(now)
 * returns true.
 */
package app.usecase;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import storage.KeyValueStore;

import functional.Lists;

/**
 * Stores details of failed log in attempts.
 */
public class FailedLoginTracker {

    private final KeyValueStore prefs;

    @Inject
    public FailedLoginTracker(KeyValueStore prefs) {
        this.prefs = prefs;
    }

    /**
     * The test is strictly greater, so a failure exactly 60000 ms before now is already outside
     * the window.
     */
    private static boolean isWithinWindow(final long expiresAfterTime, final Long failure) {
        return failure > expiresAfterTime;
    }

    private List<Long> recentFailures(long now) {

        final long MINUTES_TO_STORE_FAILURE = 1;
        final long THE_TIME_BEFORE = now -
                (1000L * 60L * MINUTES_TO_STORE_FAILURE);

        return Lists.filter(readFailures(),
                t -> isWithinWindow(THE_TIME_BEFORE, t));
    }


    private List<Long> readFailures() {
        final String FAILED_LOGIN_TIMESTAMP = "FAILED_LOGIN_TIMESTAMP";
        return Lists.transform2(
                prefs.getStringSet(FAILED_LOGIN_TIMESTAMP),
                Long::valueOf);
    }

    private void saveFailures(List<Long> all) {
        final String FAILED_LOGIN_TIMESTAMP = "FAILED_LOGIN_TIMESTAMP";
        // A HashSet drops duplicates, so two failures recorded with the same now are stored once.
        prefs.putStringSet(
                FAILED_LOGIN_TIMESTAMP,
                new HashSet<>(
                        Lists.transform2(all, String::valueOf)
                ));
    }

    public void recordFailure(long now) {
        List<Long> staff = recentFailures(now);
        staff.add(now);
        saveFailures(staff);
    }

    // True once the allowed number of failures has been reached within the last minute.
    public boolean isLocked(long now) {
        final long MAX_FAILED_ATTEMPTS = 3;
        return recentFailures(now).size() >= MAX_FAILED_ATTEMPTS;
    }
}
