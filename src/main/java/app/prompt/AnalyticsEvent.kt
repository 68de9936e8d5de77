package app.prompt

/**
 * Base of every analytics event handed to [analytics.EventTracker]. The events come from
 * several versions of the app and each names its fields its own way: properties (eventName,
 * category, label...), getters (getActionName, getCityName...) and plain functions (action(),
 * category(), eventName()...). A member is a property where Kotlin events override it as one and
 * a getter function otherwise; Java events override the same getX() methods either way. Each
 * member returns null until a subclass overrides it, so a tracker reads whichever ones are set.
 */
abstract class AnalyticsEvent {

    open val action: String? get() = null

    open fun getActionName(): String? = null

    open val actionLabel: String? get() = null

    open val analyticsLabel: String? get() = null

    open val category: String? get() = null

    open fun getCategoryId(): String? = null

    open fun getCityName(): String? = null

    open fun getDescription(): String? = null

    open fun getDialogTitle(): String? = null

    open val eventCategory: String? get() = null

    open val eventLabel: String? get() = null

    open val eventName: String? get() = null

    open fun getEventType(): String? = null

    open fun getFirstParameter(): String? = null

    open fun getId(): String? = null

    open val label: String? get() = null

    open fun getName(): String? = null

    open val screenName: String? get() = null

    open fun getSecondParameter(): String? = null

    open fun getSource(): String? = null

    open fun getSwitchedFromKey(): String? = null

    open fun getSwitchedToKey(): String? = null

    open fun getType(): String? = null

    open val trackingName: String? get() = null

    open fun getUrl(): String? = null

    open fun getValue(): String? = null

    open fun action(): String? = null

    open fun category(): String? = null

    open fun description(): String? = null

    open fun errorCategory(): String? = null

    open fun errorCode(): String? = null

    open fun errorDetail(): String? = null

    open fun eventAction(): String? = null

    open fun eventCategory(): String? = null

    open fun eventDetail(): String? = null

    open fun eventDetails(): String? = null

    open fun eventLabel(): String? = null

    open fun eventName(): String? = null

    open fun extra(): String? = null

    open fun label(): String? = null

    open fun message(): String? = null

    open fun value(): String? = null
}
