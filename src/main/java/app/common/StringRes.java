package app.common;

/**
 * String resources the carousel names.
 */
public final class StringRes {
    public static final int callToActionCount = R.string.callToActionCount;

    private StringRes() {
    }
}
