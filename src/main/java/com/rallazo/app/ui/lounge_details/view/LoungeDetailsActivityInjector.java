/*
 * Hilt component interface that LoungeDetailsBaseActivity casts its generated component to when it
 * injects the activity.
 */
package com.rallazo.app.ui.lounge_details.view;

public interface LoungeDetailsActivityInjector {
    void inject(LoungeDetailsActivity activity);
}
