/*
 * Reads and writes the allocation when subscribed to, and pushes each save to current observers
 * through a subject.
 */
package app.auth4

import airport.model.AllocationEntity
import app.inventory.Allocation
import app.mapper.AllocationMapper
import database.RealmEntityStore
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The member's allocation, kept in the local store as its one AllocationEntity.
 */
class AllocationRepositoryImpl @Inject constructor(
    private val entityStore: RealmEntityStore,
    private val mapper: AllocationMapper
) : AllocationRepository {

    /**
     * A PublishSubject replays nothing, so observers get only the saves made after they subscribe
     * to it.
     */
    private val saved = PublishSubject.create<Allocation>()

    /** The stored allocation, if any, then each one saved after. */
    override fun observe(): Observable<Allocation> = get().toObservable().concatWith(saved)

    override fun get(): Maybe<Allocation> = Maybe.fromCallable {
        // A null from the store becomes an empty Maybe, so get completes with no value when
        // nothing is kept.
        entityStore.findFirst2(AllocationEntity::class.java)?.let(mapper::toAllocation)
    }

    override fun save(allocation: Allocation): Completable = Completable.fromAction {
        // Clearing first means only the newest allocation stays stored.
        entityStore.clearEntities(AllocationEntity::class.java)
        entityStore.insertEntity(mapper.toAllocationEntity(allocation))
        saved.onNext(allocation)
    }

    override fun clear(): Completable = Completable.fromAction {
        // Nothing is sent to observers here, so they keep the last allocation they saw.
        entityStore.clearEntities(AllocationEntity::class.java)
    }
}
