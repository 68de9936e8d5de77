/*
 * Implemented by the Hilt component that HistoryDetailsActivityBase casts to inject the activity.
 */
package com.rallazo.app.ui.history_details.view;

public interface HistoryDetailsActivityInjector {
  void injectActivity(HistoryDetailsActivity activity);
}
