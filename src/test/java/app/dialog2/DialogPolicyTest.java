/*
 * Drives DialogPolicy through launches, a shown prompt, a version change and clock moves, and
 * checks when shouldShowDialog answers true. The policy keeps its counters through a
 * SharedPreferencesStore over the "rating" preferences file. It reads time from an anonymous
 * TimeRange whose two ends both return the field now, and its version from a lambda that returns
 * the field version. Changing those two fields is how the test moves the clock and upgrades the
 * app. The feature toggle is always ready and enabled, so only launches, the shown prompt, the
 * version and the time decide the answer.
 */
package app.dialog2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import app.lounge.notice.SharedPreferencesStore;
import app.newfeatures.FeatureToggle;
import app.time.TimeRange;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch rating prompt's rules: the launch threshold, shown once, re-armed by an upgrade four months on. */
@RunWith(RobolectricTestRunner.class)
public class DialogPolicyTest {

    /**
     * 20,000 whole days after the epoch, in milliseconds; each later step adds whole days to it.
     */
    private long now = TimeUnit.DAYS.toMillis(20_000);
    private String version = "6.29.0";
    private final DialogPolicy policy = new DialogPolicy(
            new SharedPreferencesStore(ApplicationProvider.getApplicationContext()
                    .getSharedPreferences("rating", Context.MODE_PRIVATE)),
            new TimeRange() {
                @Override
                public long getStart() {
                    return now;
                }

                @Override
                public long getEnd() {
                    return now;
                }
            },
            () -> version,
            new FeatureToggle() {
                @Override
                public boolean isReady() {
                    return true;
                }

                @Override
                public void setEnabled(boolean enabled) {
                }

                @Override
                public boolean isEnabled() {
                    return true;
                }
            });

    /**
     * Calls onAppLaunched once per count, in order; a count of zero or less launches nothing.
     */
    private void launch(int times) {
        for (int i = 0; i < times; i++) {
            policy.onAppLaunched();
        }
    }

    @Test
    public void theFourthLaunchAsksOnceAndAnUpgradeAsksAgainOnlyAfterFourMonths() {
        // Three launches are not enough; one more makes four, and the prompt becomes due.
        launch(3);
        assertFalse(policy.shouldShowDialog());
        launch(1);
        assertTrue(policy.shouldShowDialog());
        policy.onDialogShown();
        launch(5);
        assertFalse("shown once", policy.shouldShowDialog());

        // The upgrade comes 60 days after the prompt, inside the four-month window, so it must not
        // re-arm the prompt yet.
        version = "6.30.0";
        now += TimeUnit.DAYS.toMillis(60);
        launch(4);
        assertFalse("an upgrade within four months of the prompt", policy.shouldShowDialog());

        // This is now 60 + 70 = 130 days after the prompt, past four months. The four launches
        // made at day 60 plus three more still give false, so the count is expected to begin anew
        // here, and only a fourth fresh launch makes the prompt due.
        now += TimeUnit.DAYS.toMillis(70);
        launch(3);
        assertFalse("the counters start again from the upgrade", policy.shouldShowDialog());
        launch(1);
        assertTrue(policy.shouldShowDialog());
    }
}
