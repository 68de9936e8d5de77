/*
 * Callback that receives one event as five strings: category, event, label, and two attributes.
 */
package app.listener;

public interface EventListener {
    void onEvent(String category, String event, String label, String doubleAttr, String otherAttr);
}
