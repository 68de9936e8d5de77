package app.bookmark

import app.sync2.SyncService
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import po.k
import pn.p_2
import ro.b_2
import scheduler.SchedulerExecutor

@Singleton
internal class BookmarkSyncManager @Inject constructor(private val syncService: SyncService, schedulerExecutor: SchedulerExecutor) {
    /**
     * One subject is created per instance, and every sync request goes into it.
     */
    private val tickSubject = b_2.U0<Long>()

    /**
     * The result of the subscription is not kept, so nothing in this class disposes it. It lives
     * as long as the singleton.
     */
    init {
        tickSubject
                .v(200, TimeUnit.MILLISECONDS, schedulerExecutor.scheduler)
                .Q { syncService.syncAll().x().M(it).L() }
                .n0 { p_2.g0(System.currentTimeMillis()) }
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
