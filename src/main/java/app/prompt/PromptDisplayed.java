/*
 * Analytics event with the fixed action "prompt_displayed" in the instant-review category,
 * carrying the given prompt id as its value.
 */
package app.prompt;

import analytics.EventName;

public class PromptDisplayed extends AnalyticsEvent {

    private final String promptId;

    public PromptDisplayed(String promptId) {
        this.promptId = promptId;
    }

    @Override
    public String getAction() {
        return "prompt_displayed";
    }

    @Override
    public String getValue() {
        // Returned as given, null included.
        return promptId;
    }

    @Override
    public String getCategory() {
        return EventName.INSTANT_REVIEW.getLabel();
    }
}
