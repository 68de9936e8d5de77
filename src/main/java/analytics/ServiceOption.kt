package analytics

import app.prompt.AnalyticsEvent

/**
 * An event about one of the services a member can pick (lounges, offers, favourites...): the kind
 * of service is its category, and each subclass describes the option picked.
 */
abstract class ServiceOption(private val type: ServiceOptionType) : AnalyticsEvent() {

    override fun category(): String = type.name

    abstract override fun description(): String

    enum class ServiceOptionType {
        LOUNGES,
        OFFERS,
        FAVOURITES,
        TRAVEL_SERVICES,
        WORKSPACES
    }
}
