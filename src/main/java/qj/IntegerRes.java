package qj;

/**
 * Theme attributes this layer names, as R references.
 */
public final class IntegerRes {
    public static final int rowItemViewStyle = R.attr.rowItemViewStyle;

    private IntegerRes() {
    }
}
