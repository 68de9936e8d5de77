package app.inventory

/**
 * The login page URL and the API base URL from remote config, shared across the process; the API
 * URL is the host that requests are sent to. Both are null until set.
 */
class LabeledText {

    private var value: String? = null
    private var name: String? = null

    fun setValue(value: String?) {
        this.value = value
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getHost(): String? = name

    fun getLoginUrl(): String? = value

    companion object {
        val lazyInstance: LabeledText by lazy { LabeledText() }

        val instance: LabeledText
            get() = lazyInstance
    }
}
