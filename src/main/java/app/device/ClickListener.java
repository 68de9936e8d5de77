package app.device;

import android.app.Activity;

/**
 * Runs when a search list item is tapped, with the activity that shows the list.
 */
public interface ClickListener {
    void onClick(Activity activity);
}
