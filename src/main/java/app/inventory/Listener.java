/*
 * Callbacks for show, message-text and dismiss events; implementers supply all three.
 */
package app.inventory;

public interface Listener {
    void onShow();

    void onMessage(String message);

    void onDismiss();
}
