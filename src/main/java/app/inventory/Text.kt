package app.inventory

/**
 * A text value shared across the process, set from remote config (the Amex offer end date) and
 * read where it is needed; null until set.
 */
class Text {

    var value: String? = null

    fun get(): String? = value

    companion object {
        val lazyInstance: Text by lazy { Text() }
    }
}
