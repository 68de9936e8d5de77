/*
 * Holds two colour resource id constants, assigned once in a static initializer.
 */
package resids;

public final class ColorIds {
    public static final int colorPrimary;
    public static final int colorSecondary;

    static {
        colorPrimary = 2131886080;
        colorSecondary = 2131886081;
    }
}
