/*
 * Checks the text that PriceFormatter.INSTANCE gives for fractional, whole, missing and
 * non-numeric prices. The default locale is pinned to US before each test so the expected decimal
 * separator is a dot.
 */
package app.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

/** The lounge price text: two decimals only for a significant fraction, the symbol before it. */
public class PriceFormatterTest {

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void showsDecimalsOnlyWhenTheFractionCounts() {
        // 12.5 has a fraction and gets two decimals, "12.50"; 12.004 has no fraction that counts
        // at two places, so it prints as the whole 12.
        assertEquals("£ 12.50", PriceFormatter.INSTANCE.format("12.5", "£"));
        assertEquals("£ 12", PriceFormatter.INSTANCE.format("12.004", "£"));
    }

    @Test
    public void missingPriceOrSymbolGivesNoText() {
        assertNull(PriceFormatter.INSTANCE.format(null, "£"));
        assertNull(PriceFormatter.INSTANCE.format("12", null));
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericPriceIsRefused() {
        PriceFormatter.INSTANCE.format("free", "£");
    }
}
