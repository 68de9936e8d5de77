package app.data

import app.model.offer.OutletEntity
import database.RealmEntityStore
import io.reactivex.Completable
import outlet.OutletRepository
import scheduler.SchedulerExecutor
import javax.inject.Inject

/**
 * Clears the offer outlets kept in the local Realm store. RealmOfferRepository cannot take this
 * interface on, as its AccessRepository.clear() returns nothing. The store is only touched once
 * the Completable is subscribed, on the handler thread.
 */
class RealmOutletRepository @Inject constructor(
    private val realmService: RealmEntityStore,
    private val schedulerExecutor: SchedulerExecutor
) : OutletRepository {

    override fun clear(): Completable =
        Completable.fromAction { realmService.clearEntities(OutletEntity::class.java) }
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)
}
