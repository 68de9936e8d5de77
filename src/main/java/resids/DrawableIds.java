/*
 * Exposes three drawable resource ids as public constants, fixed in a static initializer when the
 * class loads.
 */
package resids;

public final class DrawableIds {
    public static final int iconPrimary;
    public static final int iconSecondary;
    public static final int iconTertiary;

    static {
        iconPrimary = 2131231008;
        iconSecondary = 2131231499;
        iconTertiary = 2131231874;
    }
}
