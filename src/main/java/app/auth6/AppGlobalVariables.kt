package app.auth6

/**
 * Values that identify this app and its current session to the services it calls.
 */
interface AppGlobalVariables {
    fun getBrandName(): String

    val sessionId: String?

    fun getProductCode(): String
}
