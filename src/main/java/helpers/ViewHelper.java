package helpers;

import android.view.View;

/** Click wiring for the ordering SDK's rows. */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void attachClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
