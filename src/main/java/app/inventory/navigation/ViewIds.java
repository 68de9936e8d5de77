/*
 * Holds view ids from the app's R class as named static fields, so code in this package can refer
 * to them by these names. Each field holds the value of the R id it names, and the private
 * constructor means no instance is ever made.
 */
package app.inventory.navigation;

import com.rallazo3.R;

/**
 * View id resources this layer names, as R references.
 */
public final class ViewIds {
    public static final int action_home = R.id.action_home;
    public static final int airport_search_view = R.id.airport_search_view;
    public static final int carouselTitle = R.id.carouselTitle;
    public static final int error_view = R.id.error_view;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int headingPrefix = R.id.headingPrefix;
    public static final int image = R.id.image;
    public static final int progress_bar = R.id.progress_bar;
    public static final int results_list = R.id.results_list;
    public static final int title = R.id.title;
    public static final int title_view = R.id.title_view;

    private ViewIds() {
    }
}
