/*
 * Builds a ForceUpgradeChecker from three parts: an anonymous FeatureFlags backed by two maps, an
 * EnvironmentConfig fixed to production and brand PP with a chosen app version, and storage over
 * the "upgrade-test" preferences file. isEnabled reads the switches map, and getString looks up
 * the versions map under "key/brandKey". Tests therefore arrange remote values by filling those
 * maps before they create a checker. The storage field is shared by every checker in a test, which
 * lets one test record an answered recommendation and see a fresh checker honour it.
 */
package app.forceupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import app.config4.Brand;
import app.config4.EnvironmentConfig;
import app.lounge.notice.SharedPreferencesStore;
import app.version.VersionName;
import featureflags.FeatureFlags;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import upgradestorage.SharedPrefsForceUpgradeStorage;

/** The splash job's upgrade rules: a switch per check, the brand's version, and a recommendation answered once. */
@RunWith(RobolectricTestRunner.class)
public class ForceUpgradeCheckerTest {

    /**
     * A switch per flag key; getOrDefault makes a missing key count as off.
     */
    private final Map<String, Boolean> switches = new HashMap<>();
    /**
     * A version per flag key and brand key joined by a slash, for example
     * "minimum_required_version/PP_MIN_VER"; a missing pair gives null.
     */
    private final Map<String, String> versions = new HashMap<>();
    private final SharedPrefsForceUpgradeStorage storage = new SharedPrefsForceUpgradeStorage(new SharedPreferencesStore(
            ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("upgrade-test", Context.MODE_PRIVATE)));

    /**
     * Each call builds a new checker for the given app version over the shared maps and storage,
     * so map changes made between calls are seen by later checkers.
     */
    private ForceUpgradeChecker checker(String appVersion) {
        FeatureFlags flags = new FeatureFlags() {
            @Override
            public boolean isEnabled(String key) {
                return switches.getOrDefault(key, false);
            }

            @Override
            public String getString(String key, String brandKey) {
                return versions.get(key + "/" + brandKey);
            }
        };
        EnvironmentConfig app = new EnvironmentConfig() {
            public Environment getEnvironment() { return Environment.PRODUCTION; }
            public long getCacheTtl() { return 0; }
            public Brand getBrand() { return Brand.PP; }
            // The app version under test is handed to the checker through getRegion.
            public VersionName getRegion() { return new VersionName(appVersion); }
        };
        return new ForceUpgradeChecker(app, flags, storage);
    }

    @Test
    public void anUpgradeIsRequiredOnlyWhenSwitchedOnAndBelowTheBrandsMinimum() {
        // The brand is PP, so only the PP entry should count; the LK minimum of 9.0.0 would demand
        // an upgrade for every version here if it were read.
        versions.put("minimum_required_version/PP_MIN_VER", "2.0.0");
        versions.put("minimum_required_version/LK_MIN_VER", "9.0.0");
        // With the switch off, 1.0.0 needs no upgrade even though it is below the 2.0.0 minimum.
        assertFalse(checker("1.0.0").isForceUpgradeRequired());

        switches.put("minimum_required_version", true);
        assertTrue(checker("1.0.0").isForceUpgradeRequired());
        // The minimum is inclusive: 2.0.0, equal to it, and 2.1.0, above it, both pass.
        assertFalse(checker("2.0.0").isForceUpgradeRequired());
        assertFalse(checker("2.1.0").isForceUpgradeRequired());
    }

    @Test
    public void aRecommendationAlreadyAnsweredForThatVersionIsNotShownAgain() {
        switches.put("recommended_version", true);
        versions.put("recommended_version/PP_REC_VER", "1.5.0");
        assertEquals("1.5.0", checker("1.0.0").getRecommendedVersion());
        assertTrue(checker("1.0.0").isRecommendedUpgradeAvailable());

        // Recording 1.5.0 in the shared storage marks that recommendation as answered, so a new
        // checker for 1.0.0 no longer offers it.
        storage.storeVersion("1.5.0");
        assertFalse(checker("1.0.0").isRecommendedUpgradeAvailable());
    }
}
