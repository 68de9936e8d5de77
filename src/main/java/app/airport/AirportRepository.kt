/*
 * Looks up airports by code through the data source, either directly on the caller's thread or as
 * RxJava streams that run the lookup on the executor's handler thread and deliver results there.
 * Each asynchronous variant runs its query again on every subscription.
 */
package app.airport

import app.inventory.Airport
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject
import repository.AirportRepository as AirportDataSource
import repository.AirportQueryService
import scheduler.SchedulerExecutor

class AirportRepository @Inject constructor(
        private val airportDataSource: AirportDataSource,
        private val schedulerExecutor: SchedulerExecutor
) {

  fun getAirportById(locationId: String) =
          airportDataSource.findByCode(locationId)

  fun loadAirportByIdAsync(locationId: String): Observable<Airport> {
    // Maybe.fromCallable completes empty when findByCode returns null, so this observable then
    // finishes without emitting an airport.
    return Maybe.fromCallable<Airport> { airportDataSource.findByCode(locationId) }
        .toObservable()
        .subscribeOn(schedulerExecutor.handlerThread)
        .observeOn(schedulerExecutor.handlerThread)
  }

  fun loadAirportByIataCodeAsync(iataCode: String): Maybe<Airport> =
          Maybe.fromCallable<Airport> {
            // Only the first search hit is used; first() throws on an empty result, which
            // fromCallable passes on as an error signal.
            airportDataSource
                    .searchByField(
                            AirportQueryService.SearchField.AIRPORT_CODE,
                            iataCode
                    ).first()
          }
                  .subscribeOn(schedulerExecutor.handlerThread)
                  .observeOn(schedulerExecutor.handlerThread)
}
