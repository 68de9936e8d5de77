/*
 * Each constant copies an R.string id, so passing it to a Context or Resources string lookup gives
 * the localized text; the class holds no text itself.
 */
package app.resources;

import com.rallazo3.R;

/**
 * String resources this layer names, as R references.
 */
public final class StringRes {
    /**
     * badgeText here is a string id; ColorIds has a field with the same name that is a colour id,
     * and StringRes.badgeTitle and Style.badgeTitle likewise differ, so check the class before
     * using one of them.
     */
    public static final int badgeText = R.string.badgeText;
    public static final int badgeTitle = R.string.badgeTitle;
    public static final int coloredHeaderText = R.string.coloredHeaderText;
    public static final int defaultTypeLabel = R.string.defaultTypeLabel;
    public static final int default_terminal_title = R.string.default_terminal_title;
    public static final int hiddenLabel = R.string.hiddenLabel;
    public static final int loungeEntitledLabel = R.string.loungeEntitledLabel;
    public static final int not_reviewed_badge = R.string.not_reviewed_badge;
    public static final int subtitleBadgeText = R.string.subtitleBadgeText;
    public static final int textPageTitle = R.string.textPageTitle;

    /**
     * A private constructor, so only the static fields are used.
     */
    private StringRes() {
    }
}
