package app.prompt;

/**
 * Base of every analytics event handed to {@link analytics.EventTracker}. The events come from
 * several versions of the app and each names its fields its own way: Java getters (getAction,
 * getCategory, getLabel...), Kotlin functions (action(), category(), eventName()...). Each member
 * here returns null until a subclass overrides it, so a tracker reads whichever ones are set.
 */
public abstract class AnalyticsEvent {

    public String getAction() { return null; }

    public String getActionName() { return null; }

    public String getAnalyticsLabel() { return null; }

    public String getCategory() { return null; }

    public String getCategoryId() { return null; }

    public String getCityName() { return null; }

    public String getDescription() { return null; }

    public String getEventCategory() { return null; }

    public String getEventLabel() { return null; }

    public String getEventName() { return null; }

    public String getEventType() { return null; }

    public String getFirstParameter() { return null; }

    public String getId() { return null; }

    public String getLabel() { return null; }

    public String getName() { return null; }

    public String getScreenName() { return null; }

    public String getSecondParameter() { return null; }

    public String getSource() { return null; }

    public String getSwitchedFromKey() { return null; }

    public String getSwitchedToKey() { return null; }

    public String getType() { return null; }

    public String getUrl() { return null; }

    public String getValue() { return null; }

    public String action() { return null; }

    public String category() { return null; }

    public String description() { return null; }

    public String errorCategory() { return null; }

    public String errorCode() { return null; }

    public String errorDetail() { return null; }

    public String eventAction() { return null; }

    public String eventCategory() { return null; }

    public String eventDetail() { return null; }

    public String eventDetails() { return null; }

    public String eventLabel() { return null; }

    public String eventName() { return null; }

    public String extra() { return null; }

    public String label() { return null; }

    public String message() { return null; }

    public String value() { return null; }
}
