package res;

import com.rallazo3.R;

/**
 * View ids the dialogs look up, as R references.
 */
public final class Ids {
    public static final int content = R.id.content;
    public static final int message = R.id.message;
    public static final int negative_button = R.id.negative_button;
    public static final int positive_button = R.id.positive_button;
    public static final int progress = R.id.progress;

    private Ids() {
    }
}
