package visit

import app.data.visit.VisitHistoryMapper
import app.inventory.VisitHistory
import functional.transform
import javax.inject.Inject
import pn.u_2

class VisitHistorySearchRepository @Inject
constructor(private val visitHistorySearchApi: VisitsApi, private val mapper: VisitHistoryMapper) {

    // Each element of the loaded visits result is converted to VisitHistory with
    // mapper.mapToDomain.
    fun loadVisitHistory(): u_2<List<VisitHistory>> {
        return visitHistorySearchApi.visits.x { visitHistoryDtoList ->
            visitHistoryDtoList.transform {
                mapper.mapToDomain(it)
            }
        }
    }

}
