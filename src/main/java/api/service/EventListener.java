/*
 * Callback that receives each TrackingEvent passed to onEvent and returns nothing.
 */
package api.service;

import app.version.TrackingEvent;

public interface EventListener {
    void onEvent(TrackingEvent event);
}
