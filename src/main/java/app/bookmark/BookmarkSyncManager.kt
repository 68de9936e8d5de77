package app.bookmark

import app.sync2.SyncService
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import po.k
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import scheduler.SchedulerExecutor

@Singleton
internal class BookmarkSyncManager @Inject constructor(private val syncService: SyncService, schedulerExecutor: SchedulerExecutor) {
    /**
     * One subject is created per instance, and every sync request goes into it.
     */
    private val tickSubject = PublishSubject.create<Long>()

    /**
     * The result of the subscription is not kept, so nothing in this class disposes it. It lives
     * as long as the singleton.
     */
    init {
        tickSubject
                .v(200, TimeUnit.MILLISECONDS, schedulerExecutor.scheduler)
                .Q { syncService.syncAll().x().M(it).L() }
                .n0 { Observable.just(System.currentTimeMillis()) }
                .k({ }) {
                    //do nothing
                }
    }

    /**
     * This only pushes the time of the request. The actual sync runs in the chain built in init.
     */
    fun requestSync() {
        tickSubject.c(System.currentTimeMillis())
    }

    companion object
}
