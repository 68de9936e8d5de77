package app.sync2

import api.service.RouteService
import app.inventory.Bookmark
import app.inventory.BookmarkId
import app.inventory.SyncState
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import logging.Logger
import repository.VisitRepository
import scheduler.SchedulerExecutor

/**
 * The bookmark sync procedure synchronizes the local data set of [Bookmark]-s with the one existing on the server.
 * Only the [Bookmark]-s with [app.inventory.SyncState] [SYNC] are considered to be in sync with the
 * server. Operations like [Bookmark] addition, deletion etc. are performed locally
 * having the status [TO_BE_ADDED], [TO_BE_DELETED].
 * In order the [Bookmark] data set to be synced with the server, all the
 * entries not in [SYNC] status are uploaded to the server, then the updated entry set is fetched
 * from the server.
 */
class BookmarksSync @Inject constructor(
    private val bookmarksService: RouteService,
    private val bookmarkLocalDataSource: VisitRepository,
    private val schedulerExecutor: SchedulerExecutor
) {
    /**
     * Holds the subscription of the current sync run.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts a sync. first the updated entries i.e. entries that
     * are not in sync are fetched and pushed to the server, then the
     * list of bookmarks is fetched from the server and saved locally.
     */
    fun syncBookmarks() {
        // Disposes any previous run still in progress before starting a new one.
        disposables.clear()
        // andThen starts the fetch only after every upload completes. If an upload fails, the
        // fetch is skipped and UploadErrorLogger receives the error.
        uploadPendingBookmarks()
            .andThen(fetchAndStoreBookmarks())
            .subscribeOn(schedulerExecutor.handlerThread())
            .observeOn(schedulerExecutor.handlerThread())
            .subscribeBy(
                onError = UploadErrorLogger
            ).addTo(disposables)
    }

    /**
     * Push the [Bookmark] s that are not in sync with the server i.e [Bookmark] in statuses
     * [TO_BE_ADDED], [TO_BE_DELETED] to the server triggering corresponding POST and DELETE requests.
     */
    private fun uploadPendingBookmarks(): Completable = getPendingBookmarks()
        .flatMapCompletable { uploadBookmarksToBackend(this, it) }
    /**
     * Triggers requests to add or remove the specified [bookmarks] from the backend
     */
    private fun buildUploadJobs(bookmarks: List<Bookmark>): Completable {
        // Sized for the worst case, where every bookmark produces one job.
        val jobs = ArrayList<Completable>(bookmarks.size)

        val postBookmarks = ArrayList<Bookmark>()
        val deleteBookmarks = ArrayList<Bookmark>()

        // Statuses other than TO_BE_ADDED and TO_BE_DELETED, such as SYNC, produce no job.
        for (bookmark in bookmarks) {
            when (bookmark.status) {
                SyncState.TO_BE_ADDED -> postBookmarks.add(bookmark)
                SyncState.TO_BE_DELETED -> deleteBookmarks.add(bookmark)
                else -> continue
            }
        }

        // Posts are queued ahead of deletes. concat runs the jobs one at a time in this order, and
        // the first failure cancels the rest. An empty list completes at once.
        if (postBookmarks.isNotEmpty()) {
            for (bookmark in postBookmarks) {
                jobs.add(postBookmark(bookmark))
            }
        }

        if (deleteBookmarks.isNotEmpty()) {
            for (bookmark in deleteBookmarks) {
                jobs.add(deleteBookmark(bookmark))
            }
        }

        return Completable.concat(jobs)
    }

    /**
     * Loads the locally stored bookmarks that are not in [SyncState.SYNC] status
     */
    private fun getPendingBookmarks(): Single<List<Bookmark>> {
        return Single
            .fromCallable { filterPendingBookmarks(this) }
            .subscribeOn(schedulerExecutor.handlerThread())
            .observeOn(schedulerExecutor.handlerThread())
    }

    private fun filterPendingBookmarks(owner: BookmarksSync): List<Bookmark> {
        return owner.bookmarkLocalDataSource.getAll().filter { bookmarkEntry ->
                bookmarkEntry.status != SyncState.SYNC
        }
    }

    private fun uploadBookmarksToBackend(owner: BookmarksSync, bookmarks: List<Bookmark>): CompletableSource {
        return owner.buildUploadJobs(bookmarks)
    }

    /**
     * Posts the specified [bookmark] to the the backend. Stores the assigned [BookmarkId] if the server
     * operation succeeds.
     */
    private fun postBookmark(bookmark: Bookmark): Completable {
        // The id the server returns is linked to the local bookmark on the handler thread.
        return bookmarksService.loadRouteDetails(bookmark)
            .subscribeOn(schedulerExecutor.io())
            .flatMapCompletable { postBookmarkAndStoreId(this, bookmark, it) }
    }

    private fun postBookmarkAndStoreId(owner: BookmarksSync, bookmark: Bookmark, bookmarkId: BookmarkId): CompletableSource {
        val storeId = Completable.fromAction { storeBookmarkId(owner, bookmark, bookmarkId) }
            .subscribeOn(owner.schedulerExecutor.handlerThread())
            .observeOn(owner.schedulerExecutor.handlerThread())
        return storeId
    }

    private fun storeBookmarkId(owner: BookmarksSync, bookmark: Bookmark, bookmarkId: BookmarkId) {
        owner.bookmarkLocalDataSource.link(bookmark, bookmarkId)
    }

    /**
     * removes the specified [bookmark] from the backend
     */
    private fun deleteBookmark(bookmark: Bookmark): Completable {
        // The local entry is removed only after the backend call completes. doOnError covers only
        // the local removal, and the error still propagates.
        return bookmarksService.findRoute(bookmark)
            .subscribeOn(schedulerExecutor.io())
            .andThen(Completable.fromAction { deleteBookmarkLocally(this, bookmark) }
                    .subscribeOn(schedulerExecutor.handlerThread())
                    .observeOn(schedulerExecutor.handlerThread())
                    .doOnError { logDeleteError(it) })
    }

    private fun deleteBookmarkLocally(owner: BookmarksSync, bookmark: Bookmark) {
        owner.bookmarkLocalDataSource.remove(bookmark)
    }

    private fun logDeleteError(error: Throwable) {
        Logger.error("Failed to delete bookmarks locally", error)
    }

    /**
     * Fetch bookmark entries from the server and saves them locally
     */
    private fun fetchAndStoreBookmarks(): Single<List<Bookmark>> {
        return bookmarksService.listRoutes()
            .subscribeOn(schedulerExecutor.io())
            .flatMap { insertBookmarks(this, it) }
            .doOnSuccess { saveBookmarks(this, it) }
    }

    private fun insertBookmarks(owner: BookmarksSync, bookmarks: List<Bookmark>): SingleSource<List<Bookmark>> {
        // An insert failure is swallowed here, and the fetched list is passed on anyway.
        // saveBookmarks then inserts the same list again, without this suppression.
        return Completable.fromCallable { insertAllBookmarks(owner, bookmarks) }.onErrorComplete().toSingle { toBookmarkList(bookmarks) }
            .subscribeOn(owner.schedulerExecutor.handlerThread())
            .observeOn(owner.schedulerExecutor.handlerThread())
    }

    private fun insertAllBookmarks(owner: BookmarksSync, bookmarks: List<Bookmark>): Any {
        return owner.bookmarkLocalDataSource.containsAll(bookmarks)
    }

    private fun toBookmarkList(bookmarks: List<Bookmark>): List<Bookmark> {
        return bookmarks
    }

    private fun saveBookmarks(owner: BookmarksSync, bookmarks: List<Bookmark>) {
        owner.bookmarkLocalDataSource.containsAll(bookmarks)
    }

    /**
     * Receives errors from the whole upload-then-fetch chain of syncBookmarks.
     */
    private object UploadErrorLogger : (Throwable) -> Unit {

        override fun invoke(throwable: Throwable) {
            Logger.error("Failed to upload and fetch bookmarks", throwable)
        }
    }
}
