package design;

/**
 * String resources this layer names, as R references.
 */
public final class StringRes {
    public static final int region = R.string.account_version_label;

    private StringRes() {
    }
}
