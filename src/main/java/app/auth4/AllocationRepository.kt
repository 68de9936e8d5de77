package app.auth4

import app.inventory.Allocation
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Keeps the member's allocation: the stored one, its changes, and saving or clearing it.
 */
interface AllocationRepository {
    fun observe(): Observable<Allocation>

    /** Empty when no allocation is stored. */
    fun get(): Maybe<Allocation>

    fun save(allocation: Allocation): Completable

    fun clear(): Completable
}
