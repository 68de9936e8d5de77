/*
 * Exercises the NewDesignPreferences singleton over the "design" preferences file. initialize
 * loads the stored choice, setEnabled changes it, setForceMode overrides it, and isReady reports
 * the result. The singleton outlives each test, so tearDown resets the force mode to DO_NOT_FORCE;
 * otherwise one test's override would carry into the next.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The new-design switch: the member's choice is kept across launches, and a forced mode wins. */
@RunWith(RobolectricTestRunner.class)
public class NewDesignPreferencesTest {

    private final SharedPreferences preferences = ApplicationProvider.<Context>getApplicationContext()
            .getSharedPreferences("design", Context.MODE_PRIVATE);

    @After
    public void tearDown() {
        NewDesignPreferences.INSTANCE.setForceMode(NewDesignPreferences.ForceMode.DO_NOT_FORCE);
    }

    @Test
    public void choiceIsKeptForTheNextLaunch() {
        NewDesignPreferences.INSTANCE.initialize(preferences);
        // With no choice stored yet, isReady is expected to be false.
        assertFalse(NewDesignPreferences.INSTANCE.isReady());
        NewDesignPreferences.INSTANCE.setEnabled(true);
        // Initializing again rereads the preferences, as a new launch would, and finds the stored
        // true.
        NewDesignPreferences.INSTANCE.initialize(preferences);
        assertTrue(NewDesignPreferences.INSTANCE.isReady());
    }

    @Test
    public void forcedModeWinsOverTheStoredChoice() {
        NewDesignPreferences.INSTANCE.initialize(preferences);
        NewDesignPreferences.INSTANCE.setEnabled(true);
        // FORCE_TO_FALSE wins over the true that setEnabled just stored.
        NewDesignPreferences.INSTANCE.setForceMode(NewDesignPreferences.ForceMode.FORCE_TO_FALSE);
        assertFalse(NewDesignPreferences.INSTANCE.isReady());
    }
}
