/*
 * Collects view ids in one holder. Most come from the app's own R, but the two search ids come
 * from appcompat's R, because SearchView inflates those views from the library's layout.
 */
package res;

import com.rallazo3.R;

/**
 * View id resources this layer names, as R references.
 */
public final class IdRes {
    /**
     * findViewById with any of these ids returns null in a layout that lacks that view, so callers
     * must use the layout that declares it.
     */
    public static final int carouselBookmark = R.id.carouselBookmark;
    public static final int carouselCard = R.id.carouselCard;
    public static final int carouselImage = R.id.carouselImage;
    public static final int carouselItems = R.id.carouselItems;
    public static final int carouselText = R.id.carouselText;
    public static final int emptyStateInfo = R.id.emptyStateInfo;
    public static final int emptyStateLogo = R.id.emptyStateLogo;
    public static final int emptyStateTitle = R.id.emptyStateTitle;
    public static final int progressBar = R.id.progressBar;
    public static final int rowItem = R.id.rowItem;
    // The search field and close button inside androidx's SearchView, which AirportSearchView extends.
    public static final int searchCloseButton = androidx.appcompat.R.id.search_close_btn;
    public static final int searchText = androidx.appcompat.R.id.search_src_text;
    public static final int subtitle = R.id.subtitle;
    public static final int title = R.id.title;

    private IdRes() {
    }
}
