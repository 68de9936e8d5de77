/*
 * Sets each lounge's check-in status from the check-in state stored under its lounge code, as one
 * LoungeQuery step. instrument defers the work into a Single, so the store is read only when that
 * Single is subscribed. Each lounge is rebuilt through its builder, and the results keep the input
 * order.
 */
package app.data

import app.inventory.CheckInState
import app.inventory.CheckInStatus
import app.inventory.Lounge
import checkin.CheckedInDataStore
import dagger.Reusable
import javax.inject.Inject
import io.reactivex.Single

@Reusable
class CheckInStatusInstrumentation @Inject constructor(
    private val checkedInDataStore: CheckedInDataStore
) : LoungeQuery {

    /**
     * Order matters: a lounge without extended data gets NONE whatever is stored, a missing or
     * expired state gives CHECK_IN_AVAILABLE, and only a live state gives CHECKED_IN.
     */
    private fun resolveCheckInStatus(lounge: Lounge, checkInState: CheckInState?): CheckInStatus {
        return when {
            !lounge.isExtendedDataEnabled() -> CheckInStatus.NONE
            checkInState == null || checkInState.isExpired() -> CheckInStatus.CHECK_IN_AVAILABLE
            else -> CheckInStatus.CHECKED_IN
        }
    }

    private fun applyCheckInStatus(
        lounges: List<Lounge>,
        instrumentation: CheckInStatusInstrumentation,
    ): List<Lounge> {
        val result = ArrayList<Lounge>(lounges.size)
        for (lounge in lounges) {
            val checkInState = instrumentation.checkedInDataStore.get(lounge.loungeCode)
            val checkInStatus = instrumentation.resolveCheckInStatus(lounge, checkInState)
            val updatedLounge = lounge.toBuilder().setCheckInStatus(checkInStatus).build()
            result.add(updatedLounge)
        }
        return result
    }

    override fun instrument(lounges: List<Lounge>): Single<List<Lounge>> {
        // fromCallable runs the lookups on the subscribing thread at subscription time, and an
        // exception from the store becomes the Single's error.
        return Single.fromCallable { applyCheckInStatus(lounges, this@CheckInStatusInstrumentation) }
    }
}
