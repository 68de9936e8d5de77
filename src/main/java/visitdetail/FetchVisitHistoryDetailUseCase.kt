package visitdetail

import javax.inject.Inject

/**
 * The newer visit-detail source that the history details view model takes; the details screen
 * still loads through the legacy use case, so nothing is read from this one yet.
 */
class FetchVisitHistoryDetailUseCase @Inject constructor()
