package app.concurrent

import android.os.HandlerThread
import dagger.Binds
import dagger.Module
import javax.inject.Inject
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import scheduler.SchedulerExecutor

/**
 * SchedulerProvider is used to provide Schedulers.
 *
 * Background work can run on the computation or io schedulers, UI related work on the
 * Android main thread scheduler, and work bound to a Looper on the handler thread scheduler.
 */
class SchedulerProvider(
    private val computation: Scheduler
) : SchedulerExecutor {

    /**
     * Created once per provider, so mainThread() always returns this same instance.
     */
    private val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()

    // The handler thread is only created and started on first use
    private val handlerThreadLazy = lazy {
        // The thread is started before its looper is read, because a thread that is not running
        // has no looper to give.
        val handlerThread = HandlerThread("LOOPER_SCHEDULER").apply { start() }
        AndroidSchedulers.from(handlerThread.looper)
    }

    /**
     * Injectable constructor using the default computation scheduler.
     */
    @Inject
    constructor() : this(computation = Schedulers.computation())

    override fun computation(): Scheduler = computation

    /**
     * Not held in a field, unlike the computation and main thread schedulers.
     */
    override fun io(): Scheduler = Schedulers.io()

    override fun mainThread(): Scheduler = mainThreadScheduler

    override fun handlerThread(): Scheduler = handlerThreadLazy.value

    @Module
    interface SchedulerModule {
        @Binds
        fun bindSchedulerExecutor(provider: SchedulerProvider): SchedulerExecutor
    }
}
