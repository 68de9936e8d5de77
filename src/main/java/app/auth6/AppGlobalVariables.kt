package app.auth6

/**
 * Values that identify this app and its current session to the services it calls.
 */
interface AppGlobalVariables {
    fun getBrandName(): String

    /** No session is kept beside the app's identity unless an implementation has one. */
    val sessionId: String?
        get() = null

    /** The product the services know this app by: its brand. */
    fun getProductCode(): String = getBrandName()
}
