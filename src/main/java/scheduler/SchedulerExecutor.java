package scheduler;

import io.reactivex.Scheduler;

/**
 * The schedulers that streams subscribe and observe on (app.concurrent.SchedulerProvider gives
 * them). The default methods are the names that callers from other versions of the app use for the
 * same schedulers; the get* ones let Kotlin callers read them as properties.
 */
public interface SchedulerExecutor {

    Scheduler computation();

    Scheduler io();

    Scheduler mainThread();

    Scheduler handlerThread();

    default Scheduler a() { return computation(); }

    default Scheduler background() { return io(); }

    default Scheduler backgroundScheduler() { return io(); }

    default Scheduler ioScheduler() { return io(); }

    default Scheduler subscribeScheduler() { return io(); }

    default Scheduler executionScheduler() { return io(); }

    default Scheduler workScheduler() { return io(); }

    default Scheduler getScheduler() { return computation(); }

    default Scheduler workerThread() { return io(); }

    default Scheduler main() { return mainThread(); }

    default Scheduler mainScheduler() { return mainThread(); }

    default Scheduler foreground() { return mainThread(); }

    default Scheduler observeScheduler() { return mainThread(); }

    default Scheduler postExecutionScheduler() { return mainThread(); }

    default Scheduler callbackScheduler() { return mainThread(); }

    default Scheduler scheduler() { return mainThread(); }

    default Scheduler getComputation() { return computation(); }

    default Scheduler getIo() { return io(); }

    default Scheduler getMainThread() { return mainThread(); }

    default Scheduler getHandlerThread() { return handlerThread(); }

    default Scheduler getForeground() { return foreground(); }

    default Scheduler getBackground() { return background(); }

    default Scheduler getMain() { return main(); }

    default Scheduler getWorkerThread() { return workerThread(); }
}
