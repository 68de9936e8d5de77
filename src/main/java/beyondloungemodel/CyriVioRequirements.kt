package beyondloungemodel

/**
 * What the lounge services need to open a session: the exchanged token, the member's consumer
 * number and the app's current session id.
 */
data class CyriVioRequirements(
    val cyriVioToken: String,
    val consumerNumber: String?,
    val sessionId: String?
)
