package app.lounge.notice

import cache.LocationStore

internal class LoungeAlternativesNoticeStorage(private val storage: LocationStore<Boolean>) :
    app.lounge.LoungeAlternativesNoticeStorage {

    /**
     * A missing key counts as not shown, so the notice appears until markNoticeShown stores true.
     */
    override fun isNoticeShown() = storage[noticeKey] ?: false

    override fun markNoticeShown() {
        storage.set(true, noticeKey)
    }

    private val noticeKey get() = "KEY_LOUNGE_ALTERNATIVES_NOTICE"
}
