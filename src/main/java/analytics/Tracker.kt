package analytics

/**
 * Gives the analytics tracker the locale to report, read afresh on every call.
 */
fun interface Tracker {
    fun getCurrentLocale(): String
}
