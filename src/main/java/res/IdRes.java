package res;

import com.rallazo3.R;

/**
 * View id resources this layer names, as R references.
 */
public final class IdRes {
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
    public static final int searchCloseButton = R.id.searchCloseButton;
    public static final int searchText = R.id.searchText;
    public static final int subtitle = R.id.subtitle;
    public static final int title = R.id.title;

    private IdRes() {
    }
}
