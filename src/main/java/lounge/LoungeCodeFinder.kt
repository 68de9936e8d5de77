/*
 * Looks up lounges by code in the repository, either one at a time or as a batch. No profile
 * filtering or scheduler switching is applied.
 */
package lounge

import javax.inject.Inject
import repository.LoungeRepository
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import scheduler.SchedulerExecutor
import app.inventory.Lounge

class LoungeCodeFinder @Inject constructor(
    private val loungeDataSource: LoungeRepository,
    private val schedulerExecutor: SchedulerExecutor,
) {

    /**
     * This passes straight through to the repository. An unknown code completes empty rather than
     * erroring.
     */
    fun findByCode(loungeCode: String): Maybe<Lounge> = loungeDataSource.findById(loungeCode)

    /**
     * Codes with no lounge are silently skipped, and duplicate codes give duplicate lounges.
     * Output order may follow completion rather than input order. Any lookup error fails the whole
     * Single.
     */
    fun findAllByCodes(loungeCodes: List<String>): Single<List<Lounge>> =
        Observable.fromIterable(loungeCodes)
            .flatMapMaybe(::findLoungeByCode)
            .toList()

    private fun findLoungeByCode(code: String): MaybeSource<Lounge> =
        loungeDataSource.findById(code)

}
