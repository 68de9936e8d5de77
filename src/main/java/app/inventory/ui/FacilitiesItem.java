/*
 * Analytics event for a tap that opens facilities. It reports a fixed action, the FACILITIES
 * screen label, and a label built from the screen title and the facility name.
 */
package app.inventory.ui;

import analytics.EventName;
import app.prompt.AnalyticsEvent;

public final class FacilitiesItem extends AnalyticsEvent {

    private final String facilityName;

    private final String screenTitle;

    public FacilitiesItem(String facilityName, String screenTitle) {
        this.facilityName = facilityName;
        this.screenTitle = screenTitle;
    }

    @Override
    public String getAction() {
        return "clicked_to_see_facilities";
    }

    @Override
    public String getLabel() {
        // For example, screenTitle "Lounge" and facilityName "Wi-Fi" give "Lounge / Wi-Fi"; a null
        // part prints as "null".
        return screenTitle + " / " + facilityName;
    }

    @Override
    public String getScreenName() {
        return EventName.FACILITIES.getLabel();
    }
}
