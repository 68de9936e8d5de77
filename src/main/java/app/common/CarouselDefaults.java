package app.common;

/**
 * Carousel defaults; showAtMost is an integer resource id read at bind time.
 */
public final class CarouselDefaults {
    public static final int DEFAULT_SHOW_AT_MOST = R.integer.carousel_show_at_most;

    private CarouselDefaults() {
    }
}
