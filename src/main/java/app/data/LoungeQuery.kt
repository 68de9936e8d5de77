package app.data

import app.inventory.Lounge
import io.reactivex.Single

/**
 * One step that lounges read from storage pass through before they reach callers: it returns the
 * lounges, possibly rebuilt with more data.
 */
interface LoungeQuery {
    fun instrument(lounges: List<Lounge>): Single<List<Lounge>>
}
