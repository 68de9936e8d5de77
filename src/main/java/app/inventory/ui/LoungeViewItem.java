/*
 * Analytics event for viewing one lounge. The action and the screen name both use the LOUNGE_VIEW
 * label, and the label is built from the lounge on every call.
 */
package app.inventory.ui;

import analytics.EventName;
import app.inventory.Lounge;
import app.prompt.AnalyticsEvent;

public class LoungeViewItem extends AnalyticsEvent {

    private final Lounge lounge;

    private final String screenTitle;

    public LoungeViewItem(Lounge lounge, String screenTitle) {
        this.lounge = lounge;
        this.screenTitle = screenTitle;
    }

    private String buildTitle() {
        // For example, name "North", code "N1" and title "Lounges" give "North / N1 / Lounges".
        return lounge.getName() + " / " + lounge.getLoungeCode() + " / " + screenTitle;
    }

    @Override
    public String getAction() {
        return EventName.LOUNGE_VIEW.getLabel();
    }

    @Override
    public String getLabel() {
        return buildTitle();
    }

    @Override
    public String getScreenName() {
        return EventName.LOUNGE_VIEW.getLabel();
    }
}
