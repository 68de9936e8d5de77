package res;

import com.rallazo3.R;

/**
 * Layout resources this layer names, as R references.
 */
public final class Layouts {
    public static final int dialog_corporate_code_layout = R.layout.dialog_corporate_code_layout;

    private Layouts() {
    }
}
