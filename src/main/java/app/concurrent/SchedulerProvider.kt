package app.concurrent

import android.os.HandlerThread
import dagger.Module
import javax.inject.Inject
import pn.t_2
import scheduler.SchedulerExecutor

/**
 * SchedulerProvider is used to provide Schedulers.
 *
 * Background work can run on the computation or io schedulers, UI related work on the
 * Android main thread scheduler, and work bound to a Looper on the handler thread scheduler.
 */
class SchedulerProvider(
    private val computation: t_2
) : SchedulerExecutor {

    /**
     * Created once per provider, so mainThread() always returns this same instance.
     */
    private val mainThreadScheduler: t_2 = rn.a_2.c()

    // The handler thread is only created and started on first use
    private val handlerThreadLazy = lazy {
        // The thread is started before its looper is read, because a thread that is not running
        // has no looper to give.
        val handlerThread = HandlerThread("LOOPER_SCHEDULER").apply { start() }
        rn.a_2.a(handlerThread.looper)
    }

    /**
     * Injectable constructor using the default computation scheduler.
     */
    @Inject
    constructor() : this(computation = qo.a_2.a())

    override fun computation(): t_2 = computation

    /**
     * Not held in a field, unlike the computation and main thread schedulers.
     */
    override fun io(): t_2 = qo.a_2.b()

    override fun mainThread(): t_2 = mainThreadScheduler

    override fun handlerThread(): t_2 = handlerThreadLazy.value

    @Module
    interface SchedulerModule
}
