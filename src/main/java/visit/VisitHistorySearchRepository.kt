/*
 * Loads visit history from the API as a Single and converts each DTO into a VisitHistory through
 * the injected mapper.
 */
package visit

import app.data.visit.VisitHistoryMapper
import app.inventory.VisitHistory
import javax.inject.Inject
import io.reactivex.Single

internal class VisitHistorySearchRepository @Inject
constructor(private val visitHistorySearchApi: VisitsApi, private val mapper: VisitHistoryMapper) {

    fun loadVisitHistory(): Single<List<VisitHistory>> {
        // The outer map transforms the emitted list, and the inner map converts each element in
        // order.
        return visitHistorySearchApi.visits.map { visitHistoryDtoList ->
            visitHistoryDtoList.map {
                mapper.toVisitHistory(it)
            }
        }
    }

}
