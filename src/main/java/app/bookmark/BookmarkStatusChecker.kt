/*
 * Answers whether items count as bookmarked by looking each one up in the local visit repository
 * and reading the stored record's needsSync flag. checkStatuses and checkStatus run the lookups on
 * the executor's handler thread, while mapStatuses runs them on the caller's thread.
 */
package app.bookmark

import app.inventory.Identifiable
import javax.inject.Inject
import io.reactivex.Single
import repository.VisitRepository
import scheduler.SchedulerExecutor

class BookmarkStatusChecker @Inject constructor(
    private val localDataSource: VisitRepository,
    private val schedulerExecutor: SchedulerExecutor
) {

    fun <BookmarkItem : Identifiable> checkStatuses(bookmarkItems: List<BookmarkItem>): Single<Map<BookmarkItem, Boolean>> = Single
        .fromCallable { mapStatuses(bookmarkItems) }
        .subscribeOn(schedulerExecutor.handlerThread)
        .unsubscribeOn(schedulerExecutor.handlerThread)

    fun <BookmarkItem : Identifiable> checkStatus(bookmarkItem: BookmarkItem): Single<Boolean> = Single
        .fromCallable { isBookmarked(bookmarkItem) }
        .subscribeOn(schedulerExecutor.handlerThread)
        .unsubscribeOn(schedulerExecutor.handlerThread)

    fun <BookmarkItem : Identifiable> mapStatuses(bookmarkItems: List<BookmarkItem>): Map<BookmarkItem, Boolean> = bookmarkItems
        .map { it to isBookmarked(it) }
        .toMap()

    /**
     * An item with no stored bookmark counts as not bookmarked; otherwise the status is whatever
     * needsSync() returns for the stored record.
     */
    private fun isBookmarked(item: Identifiable): Boolean = (localDataSource.findBookmark(item)?.needsSync() ?: false)

}
