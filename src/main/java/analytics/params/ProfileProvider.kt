package analytics.params

/**
 * Gives the parameters that go with every analytics event and experiment decision.
 */
interface ProfileProvider {

    fun getAnalyticsParams(): Map<String, String>
}
