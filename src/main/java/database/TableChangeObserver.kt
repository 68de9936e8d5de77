/*
 * Turns a query over a whole Realm table into a Flowable that emits Unit whenever the table
 * changes. A connection is opened for each observeTable call.
 */
package database

import io.realm.RealmObject
import logging.Logger
import io.reactivex.Flowable
import scheduler.SchedulerExecutor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provides reactive observing of changes in realm tables.
 */
@Singleton
class TableChangeObserver @Inject constructor(
    private val realmConnectionFactory: RealmConnectionFactory,
    private val schedulerExecutor: SchedulerExecutor
) {

    /**
     * Emits each time the given table changes in realm.
     */
    fun <T : RealmObject> observeTable(table: Class<T>): Flowable<Unit> {
        val realm = realmConnectionFactory.databaseConnection
        // The connection is opened when observeTable is called, not on subscribe; doFinally closes
        // it when the stream completes, fails or is cancelled.
        return realm.where(table).findAll().asFlowable()
            .subscribeOn(schedulerExecutor.io())
            .unsubscribeOn(schedulerExecutor.io())
            .map { Unit }
            .doFinally { realm.close() }
            .doOnError { Logger.log("Failed observing changes in $table", it) }
    }
}
