package res;

import com.rallazo3.R;

/**
 * Attribute resources this layer names, as R references.
 */
public final class AttrRes {
    public static final int searchViewStyle = R.attr.searchViewStyle;

    private AttrRes() {
    }
}
