/*
 * Analytics event whose action name joins a fixed prefix with a caller-given suffix, filed under
 * the instant-review category.
 */
package app.prompt;

import analytics.EventName;

public class PromptActioned extends AnalyticsEvent {

    private final String actionSuffix;
    private final String actionValue;

    public PromptActioned(String actionSuffix, String actionValue) {
        this.actionSuffix = actionSuffix;
        this.actionValue = actionValue;
    }

    @Override
    public String getAction() {
        // For example, suffix "rate" gives "prompt_actioned_rate", and a null suffix appends
        // "null".
        return "prompt_actioned_" + actionSuffix;
    }

    @Override
    public String getValue() {
        return actionValue;
    }

    @Override
    public String getCategory() {
        return EventName.INSTANT_REVIEW.getLabel();
    }
}
