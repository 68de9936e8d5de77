package resids;

import com.rallazo3.R;

/**
 * Styleable attribute sets this layer reads, as R references: the set, then the index of each
 * attribute in it.
 */
public final class StyleableIds {
    public static final int[] consolidationAppBarLayout = R.styleable.ConsolidationAppBarLayout;
    public static final int title = R.styleable.ConsolidationAppBarLayout_title;
    public static final int subtitle = R.styleable.ConsolidationAppBarLayout_subtitle;
    public static final int navigationIcon = R.styleable.ConsolidationAppBarLayout_navigationIcon;
    public static final int useSupportActionBar = R.styleable.ConsolidationAppBarLayout_useSupportActionBar;
    public static final int mirrorLayoutDirection = R.styleable.ConsolidationAppBarLayout_mirrorLayoutDirection;

    private StyleableIds() {
    }
}
