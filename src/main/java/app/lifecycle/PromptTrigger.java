/*
 * Callbacks ForegroundTracker uses: show a prompt on an activity, or report idleness.
 */
package app.lifecycle;

import android.app.Activity;

public interface PromptTrigger {

    void showPrompt(Activity activity);

    void onIdle();
}
