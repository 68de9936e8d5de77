/*
 * Checks VersionName.compareWith through compare(a, b), which gives a's order against b as Lower,
 * Greater, Equal or Invalid.
 */
package app.version;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The version order that the force-upgrade and minimum-version checks rest on. */
public class VersionNameTest {

    private static VersionName.Comparison compare(String a, String b) {
        return new VersionName(a).compareWith(b);
    }

    @Test
    public void ordersByMajorMinorPatchNumerically() {
        // Parts compare as numbers, not as text: 9 is below 29, and a major of 7 beats any 6.x.y.
        assertEquals(VersionName.Comparison.Lower, compare("6.9.0", "6.29.0"));
        assertEquals(VersionName.Comparison.Greater, compare("7.0.0", "6.99.99"));
        // A missing patch counts as zero, so 1.2 equals 1.2.0.
        assertEquals(VersionName.Comparison.Equal, compare("1.2", "1.2.0"));
    }

    @Test
    public void preReleaseRanksBelowReleaseAndIdentifiersCompareBySemVer() {
        assertEquals(VersionName.Comparison.Lower, compare("1.0.0-rc", "1.0.0"));
        // Semantic-versioning precedence applies. A shorter identifier list ranks lower when the
        // shared identifiers match. A numeric identifier ranks below an alphanumeric one. Numeric
        // identifiers compare as numbers (2 < 11). Build metadata after "+" is ignored.
        assertEquals(VersionName.Comparison.Lower, compare("1.0.0-alpha", "1.0.0-alpha.1"));
        assertEquals(VersionName.Comparison.Lower, compare("1.0.0-alpha.1", "1.0.0-alpha.beta"));
        assertEquals(VersionName.Comparison.Lower, compare("1.0.0-beta.2", "1.0.0-beta.11"));
        assertEquals(VersionName.Comparison.Equal, compare("1.0.0+build.1", "1.0.0+build.2"));
    }

    @Test
    public void invalidTextComparesAsInvalid() {
        // A null or empty side, or a character outside the allowed identifier set, gives Invalid
        // rather than an order.
        assertEquals(VersionName.Comparison.Invalid, compare("1.0.0", null));
        assertEquals(VersionName.Comparison.Invalid, compare("", "1.0.0"));
        assertEquals(VersionName.Comparison.Invalid, compare("1.0.0-al!pha", "1.0.0"));
    }
}
