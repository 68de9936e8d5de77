/*
 * Builds view models with BririTorMapper from an Entitlement and a guest-count text, taking labels
 * from the application's resources. Checks how counts are capped, how an unlimited allowance is
 * shown, and when the guest label appears.
 */
package briritor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.inventory.Entitlement;
import app.inventory.VisitCharge;

/** The member's visit counts: capped above 99, empty for an unlimited allowance. */
@RunWith(RobolectricTestRunner.class)
public class BririTorMapperTest {

    private final BririTorMapper mapper = new BririTorMapper(ApplicationProvider.<Application>getApplicationContext());

    @Test
    public void countsAboveNinetyNineAreCapped() {
        // Counts above 99 are shown as "99+", while exactly 99 is shown as is; the guest text "2"
        // fills the free-guests label.
        BririTorViewModel model = mapper.createModel(new Entitlement(new VisitCharge(), 200, 100, 99, 100), "2");

        assertEquals("99+", model.getVisitsRemaining());
        assertEquals("99+", model.getVisitsUsed());
        assertEquals("99", model.getVisitsPending());
        assertEquals("Visits remaining", model.getVisitsRemainingLabel());
        assertEquals("Free guests: 2", model.getGuestVisitsLabel());
    }

    @Test
    public void unlimitedAllowanceShowsNoCountAndNoGuestsGiveNoLabel() {
        // Integer.MAX_VALUE is expected to read as an unlimited allowance: the count is blank and
        // the label changes. A null guest text gives an empty guest label.
        BririTorViewModel model = mapper.createModel(new Entitlement(new VisitCharge(), Integer.MAX_VALUE, 3, 0, 7), null);

        assertEquals("", model.getVisitsRemaining());
        assertEquals("Unlimited visits remaining", model.getVisitsRemainingLabel());
        assertEquals("3", model.getVisitsUsed());
        assertEquals("", model.getGuestVisitsLabel());
    }
}
