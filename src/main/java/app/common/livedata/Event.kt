package app.common.livedata

/**
 * Used as a wrapper for data that is exposed via LiveData that represents an event.
 */
data class Event<out T>(val content: T) {
    var handled: Boolean = false
        private set

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            // Marked before returning, so every later call yields null.
            handled = true
            content
        }
    }

    /**
     * Equality and hash use only content, so a handled event equals an unhandled one with equal
     * content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Event<*>
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        return content?.hashCode() ?: 0
    }
}
