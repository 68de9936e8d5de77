/*
 * Remembers whether the lounge alternatives notice was dismissed by storing true under one fixed
 * key; a missing entry reads as false.
 */
package app.lounge.notice

import cache.LocationStore

internal class CachedLoungeAlternativesNoticeStorage(private val storage: LocationStore<Boolean>) :
    datastore.LoungeAlternativesNoticeStorage {

    override fun isNoticeDismissed() = storage[noticeKey] ?: false

    override fun markDismissed() {
        storage.set(true, noticeKey)
    }

    private val noticeKey get() = "KEY_LOUNGE_ALTERNATIVES_NOTICE"
}
