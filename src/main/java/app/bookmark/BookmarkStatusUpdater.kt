/*
 * Writes bookmark status changes to the local visit repository on the executor's handler thread,
 * and asks BookmarkSyncManager for a sync only after the local write succeeds. Both public methods
 * return cold Rx types, so nothing is written until they are subscribed.
 */
package app.bookmark

import app.inventory.Identifiable
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single
import repository.VisitRepository
import scheduler.SchedulerExecutor

class BookmarkStatusUpdater @Inject internal constructor(
    private val localDataSource: VisitRepository,
    private val syncManager: BookmarkSyncManager,
    private val schedulerExecutor: SchedulerExecutor
) {
    /**
     * If the write throws, the Completable errors and requestSync is skipped.
     */
    fun updateBookmarkStatus(bookmarkItem: Identifiable, isBookmarked: Boolean) = Completable
        .fromAction { applyBookmarkStatus(isBookmarked, bookmarkItem) }
        .subscribeOn(schedulerExecutor.handlerThread)
        .unsubscribeOn(schedulerExecutor.handlerThread)
        .doOnComplete { syncManager.requestSync() }

    /**
     * Emits the status computed by toggleLocalBookmark and requests a sync on success.
     */
    fun toggleBookmarkSingle(bookmarkItem: Identifiable): Single<Boolean> = Single
        .fromCallable { toggleLocalBookmark(bookmarkItem) }
        .subscribeOn(schedulerExecutor.handlerThread)
        .unsubscribeOn(schedulerExecutor.handlerThread)
        .doOnSuccess { syncManager.requestSync() }

    private fun applyBookmarkStatus(isBookmarked: Boolean, bookmarkItem: Identifiable) {

        if (isBookmarked) {
            localDataSource.update(bookmarkItem)
        } else {
            localDataSource.insert(bookmarkItem)
        }
    }

    /**
     * @return True if toggled bookmark status is now "bookmarked", false if "unbookmarked"
     */
    private fun toggleLocalBookmark(bookmarkItem: Identifiable): Boolean {
        val bookmark = localDataSource.findBookmark(bookmarkItem)
        val changeToStatus: Boolean
        // An item with no stored record is treated as newly bookmarked, so the result is true.
        if (bookmark == null) {
            changeToStatus = true
            localDataSource.update(bookmarkItem)
        } else {
            // The new status is the inverse of the stored needsSync(). For example, a record
            // reporting true yields false, which is then passed to applyBookmarkStatus.
            changeToStatus = !bookmark.needsSync()
            applyBookmarkStatus(changeToStatus, bookmarkItem)
        }
        return changeToStatus
    }

}
