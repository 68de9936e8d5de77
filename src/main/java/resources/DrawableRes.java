/*
 * Exposes airport pictures, carousel images and category icons as R.drawable ids. Each field holds
 * a resource id to pass to an image view or loader, not a Drawable.
 */
package resources;

import com.rallazo3.R;

/**
 * Drawable resources this layer names, as R references.
 */
public final class DrawableRes {
    /**
     * The five airport fields match the numbered resource names one to one.
     */
    public static final int airport_1 = R.drawable.airport_1;
    public static final int airport_2 = R.drawable.airport_2;
    public static final int airport_3 = R.drawable.airport_3;
    public static final int airport_4 = R.drawable.airport_4;
    public static final int airport_5 = R.drawable.airport_5;
    public static final int carouselError = R.drawable.carousel_error;
    public static final int carouselPlaceholder = R.drawable.carousel_placeholder;
    public static final int category_dining = R.drawable.category_dining;
    public static final int category_lounge = R.drawable.category_lounge;
    public static final int category_retail = R.drawable.category_retail;
    public static final int category_spa = R.drawable.category_spa;

    private DrawableRes() {
    }
}
