package qj;

/**
 * String resources this layer names, as R references.
 */
public final class StringRes {
    public static final int checkInAvailable = R.string.checkInAvailable;
    public static final int checkedIn = R.string.checkedIn;
    public static final int extendedDataExpired = R.string.extendedDataExpired;
    public static final int priceFormat = R.string.priceFormat;

    private StringRes() {
    }
}
