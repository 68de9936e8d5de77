/*
 * Shows a message as a notification, given an Android Context to work in.
 */
package platform.notify;

import android.content.Context;

public interface Notifier {
    void showNotification(Context c, String message);
}
