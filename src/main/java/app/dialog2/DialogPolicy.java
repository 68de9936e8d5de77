/*
 * Decides when a one-time dialog may be shown and re-arms it after an app update, keeping all of
 * its state in the injected key-value store. Each public on… event first runs maybeShowDialog,
 * which clears the shown flag and every counter once the dialog was shown, the app version is
 * newer than the recorded one and more than four months have passed; only then is the event
 * recorded. shouldShowDialog needs the feature toggle, the dialog not yet shown and any counter at
 * its threshold. onDialogShown must be called when the dialog appears, because it stores the
 * version and time that later resets compare against.
 */
package app.dialog2;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import storage.KeyValueStore;

import app.time.TimeRange;

import app.version.Version;

import app.version.VersionProvider;

import app.newfeatures.FeatureToggle;

public class DialogPolicy {

    private final KeyValueStore prefs;
    /**
     * clock.getStart() serves as the current time, both for stamping and for the month arithmetic.
     */
    private final TimeRange clock;
    private final VersionProvider versionProvider;
    private final FeatureToggle featureFlags;

    @Inject
    public DialogPolicy(KeyValueStore prefs,
                        TimeRange clock,
                        VersionProvider versionProvider,
                        FeatureToggle featureFlags) {
        this.prefs = prefs;
        this.clock = clock;
        this.versionProvider = versionProvider;
        this.featureFlags = featureFlags;
    }

    private boolean isNewVersion() {
        Version s = Version.parse(getSavedVersion());
        Version app = Version.parse(versionProvider.getVersion());
        return app.isMajorNewer(s) || app.isNewerThan(s);
    }

    private boolean hasReachedAnyThreshold() {
        for (CounterType counterType : CounterType.values()) {
            if (hasReachedThreshold(counterType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The && chain short-circuits, so isDialogDue, which may write a timestamp, runs only when the
     * dialog was shown and the app version has moved on.
     */
    private void maybeShowDialog() {
        if (isDialogShown() && isNewVersion() && isDialogDue()) {
            resetCounters();
            resetDialogState();
        }
    }

    /**
     * A missing key reads as 0, so the first event stores 1.
     */
    private void incrementCounter(CounterType launchCounter) {
        String key = launchCounter.getKey();
        int value = prefs.getInt(key, 0);
        prefs.putInt(key, value + 1);
    }

    /**
     * Subtracts calendar months from the start time; the comparison is strict, so with months 4 a
     * time exactly four months back does not count as older.
     */
    private boolean isOlderThanMonths(final int months, Date thatTime) {
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(clock.getStart());
        from.add(Calendar.MONTH, -months);
        return (thatTime.compareTo(from.getTime()) < 0);
    }

    /**
     * When no time is stored, the current start time is saved for later calls.
     */
    private boolean isDialogDue() {
        long shownAt = prefs.getLong("dialog_shown_at_date", -1);
        if ((shownAt == -1)) {
            markDialogShownNow();
        }
        return isOlderThanMonths(4, new Date(shownAt));
    }

    private void resetDialogState() {
        prefs.putBoolean("used_search", false);
        prefs.putBoolean("dialog_shown", false);
    }

    private void resetCounters() {
        for (CounterType counterType : CounterType.values()) {
            prefs.putInt(counterType.getKey(), 0);
        }
    }

    public void onSearchUsed() {
        maybeShowDialog();
        prefs.putBoolean("used_search", true);
    }

    /**
     * The reset check runs before the increment, so a launch that triggers a reset leaves the
     * launch counter at 1.
     */
    public void onAppLaunched() {
        maybeShowDialog();
        incrementCounter(CounterType.APP_LAUNCH);
    }

    public void onDialogShown() {
        prefs.putBoolean("dialog_shown", true);
        prefs.putString("dialog_shown_for_app_version", versionProvider.getVersion());
        markDialogShownNow();
    }

    public void onLoungeDetailsViewed() {
        maybeShowDialog();
        incrementCounter(CounterType.LOUNGE_DETAILS);
    }

    public void onOfferDetailsViewed() {
        maybeShowDialog();
        incrementCounter(CounterType.OFFER_DETAILS_FROM_OFFER_CODE);
    }

    public boolean shouldShowDialog() {
        return featureFlags.isEnabled() &&
                !isDialogShown() &&
                hasReachedAnyThreshold();
    }

    /**
     * Falls back to a fixed version string when no dialog version was recorded, so Version.parse
     * always gets a non-null value.
     */
    private String getSavedVersion() {
        String s = prefs.getString("dialog_shown_for_app_version");
        if (s == null) {
            s = "5.5.2";
        }
        return s;
    }

    private boolean hasReachedThreshold(CounterType counterType) {
        String key = counterType.getKey();
        return prefs.getInt(key, 0) >=
                counterType.getThreshold();
    }

    private void markDialogShownNow() {
        prefs.putLong("dialog_shown_at_date", clock.getStart());
    }

    private boolean isDialogShown() {
        return prefs.getBoolean("dialog_shown", false);
    }

    /**
     * With >= in hasReachedThreshold, four launches, two lounge detail views or one offer detail
     * view each reach their threshold.
     */
    enum CounterType {

        APP_LAUNCH("app_launch_counter", 4),
        LOUNGE_DETAILS("lounge_details", 2),
        OFFER_DETAILS_FROM_OFFER_CODE("offer_details_from_offer_code", 1);

        private int threshold;

        private String key;

        CounterType(final String key, final int threshold) {
            this.key = key;
            this.threshold = threshold;
        }

        public String getKey() {
            return key;
        }

        public int getThreshold() {
            return threshold;
        }
    }

}
