package app.data

import airport.model.FavouriteLoungeEntity
import app.lounge.FavouriteLoungeRepository
import database.RealmEntityStore
import io.reactivex.Completable
import scheduler.SchedulerExecutor
import javax.inject.Inject

/**
 * Clears the member's favourite lounges kept in the local Realm store (FavouriteLoungeEntity),
 * soft-deleted ones included. Bookmarks (VisitEntity) are cleared separately, through
 * RealmBookmarkRepository. The store is only touched once the Completable is subscribed, on the
 * handler thread.
 */
class RealmFavouriteLoungeRepository @Inject constructor(
    private val realmService: RealmEntityStore,
    private val schedulerExecutor: SchedulerExecutor
) : FavouriteLoungeRepository {

    override fun clear(): Completable =
        Completable.fromAction { realmService.clearEntities(FavouriteLoungeEntity::class.java) }
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)
}
