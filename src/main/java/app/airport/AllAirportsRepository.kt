/*
 * Reads every airport from the data source on the handler thread and delivers the list on that
 * thread, running the read again on each subscription.
 */
package app.airport

import app.inventory.Airport
import io.reactivex.Single
import javax.inject.Inject
import repository.AirportRepository
import scheduler.SchedulerExecutor

class AllAirportsRepository @Inject constructor(
        private val airportDataSource: AirportRepository,
        private val schedulerExecutor: SchedulerExecutor
) {

    fun loadAllAirports(): Single<List<Airport>> {
        return Single.fromCallable { airportDataSource.getAll() }
                .subscribeOn(schedulerExecutor.handlerThread)
                .observeOn(schedulerExecutor.handlerThread)
    }

}
