/*
 * Collects view id constants for use elsewhere. Four are assigned literal values in a static
 * initializer, while the other six take their values from the R.id fields of com.rallazo3.R when
 * the class is initialized.
 */
package resids;

import com.rallazo3.R;

public final class ViewIds {
    public static final int viewPrimary;
    public static final int viewSecondary;
    public static final int viewTertiary;
    public static final int viewQuaternary;
    public static final int collapsingToolbarLayout = R.id.collapsingToolbarLayout;
    public static final int digitTertiary = R.id.sectionHeaderTitle;
    public static final int favouriteImage = R.id.favouriteImage;
    public static final int subtitle = R.id.subtitle;
    public static final int tabLayout = R.id.tabLayout;
    public static final int toolbar = R.id.toolbar;

    static {
        viewPrimary = 2131362645;
        viewSecondary = 2131362646;
        viewTertiary = 2131362791;
        viewQuaternary = 2131363539;
    }
}
