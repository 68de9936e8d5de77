package datastore

/**
 * Remembers whether the member has dismissed the notice about alternative lounges.
 */
interface LoungeAlternativesNoticeStorage {
    fun isNoticeDismissed(): Boolean

    fun markDismissed()
}
