package app.common;

/**
 * View ids the carousel holders look up; the item ids name the same views as res.IdRes.
 */
public final class IdRes {
    public static final int badgeText1 = R.id.badgeText1;
    public static final int badgeText2 = R.id.badgeText2;
    public static final int callToAction = R.id.callToAction;
    public static final int carouselRecycler = R.id.carouselRecycler;
    public static final int carouselTitle = R.id.carouselTitle;
    public static final int imageContainer = R.id.imageContainer;
    public static final int itemImage = R.id.carouselImage;
    public static final int itemLayout = R.id.itemLayout;
    public static final int itemList = R.id.carouselItems;

    private IdRes() {
    }
}
