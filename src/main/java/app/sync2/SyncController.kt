/*
 * Runs a Syncable and publishes its progress as State values through a BehaviorSubject, so a late
 * subscriber still gets the latest state. startSync disposes any running sync first, then emits
 * Started on subscription, followed by Succeeded or Failed on the foreground scheduler.
 */
package app.sync2

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Singleton
import logging.logError
import scheduler.SchedulerExecutor

@Singleton
class SyncController @Inject constructor(
    private val syncService: Syncable,
    private val schedulerExecutor: SchedulerExecutor
) {

    sealed class State {
        object Succeeded : State()
        object Failed : State()
        object Started : State()
    }

    /**
     * Starts out disposed, so the first dispose in startSync does nothing.
     */
    private var disposable: Disposable = Disposables.disposed()
    val stateSubject: io.reactivex.subjects.BehaviorSubject<State> = io.reactivex.subjects.BehaviorSubject.create()

    fun startSync() {
        disposable.dispose()

        disposable = syncService
            .execute()
            .doOnSubscribe {
                // Started is emitted on the subscribing thread, not the foreground scheduler.
                stateSubject.onNext(State.Started)
            }
            .map {
                when {
                    it.isSuccess() -> State.Succeeded
                    else -> State.Failed
                }
            }
            .onErrorReturn {
                // Errors become Failed, so subscribers of stateSubject learn of failures as
                // states.
                State.Failed
            }
            .observeOn(schedulerExecutor.foreground)
            .subscribeBy(
                { throwable -> logError("Failed wit sync process", throwable) },
                stateSubject::onNext
            )
    }
}
