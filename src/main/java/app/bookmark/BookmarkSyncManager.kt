/*
 * Coalesces sync requests. Each requestSync pushes a timestamp into a subject. The debounce
 * forwards only the last tick after 200 ms without new ticks, on the executor's scheduler, and
 * that tick triggers syncService.syncAll(). A failing syncAll is turned into completion, so it
 * does not end the stream.
 */
package app.bookmark

import app.sync2.SyncService
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import scheduler.SchedulerExecutor

@Singleton
internal class BookmarkSyncManager @Inject constructor(private val syncService: SyncService, schedulerExecutor: SchedulerExecutor) {
    private val tickSubject = PublishSubject.create<Long>()

    init {
        tickSubject
                .debounce(200, TimeUnit.MILLISECONDS, schedulerExecutor.scheduler)
                .flatMap { syncService.syncAll().onErrorComplete().toSingleDefault(it).toObservable() }
                .onErrorResumeNext { _: Throwable -> Observable.just(System.currentTimeMillis()) }
                .subscribeBy({ }) {
                    //do nothing
                }
    }

    /**
     * Several calls less than 200 ms apart lead to a single syncAll.
     */
    fun requestSync() {
        tickSubject.onNext(System.currentTimeMillis())
    }

    companion object
}
