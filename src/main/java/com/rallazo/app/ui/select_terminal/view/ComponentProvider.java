/*
 * Exposes one method that returns an EventTracker to its callers.
 */
package com.rallazo.app.ui.select_terminal.view;

import analytics.EventTracker;

public interface ComponentProvider {
    EventTracker getComponent();
}
