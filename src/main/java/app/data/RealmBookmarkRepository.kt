/*
 * Stores bookmarks as VisitEntity rows in a Realm store, matching an item by reference and guest
 * name, with a status field tracking pending sync work. update writes a new TO_BE_ADDED row or
 * revives a TO_BE_DELETED one to SYNC. insert deletes a row that is still TO_BE_ADDED and marks
 * any other row TO_BE_DELETED. link replaces a row with a SYNC row keyed by the given favourite
 * id. Reads go through RecordMapper, and observeAll streams live query results on the scheduler's
 * handler thread.
 */
package app.data

import airport.model.VisitEntity
import app.inventory.Bookmark
import app.inventory.BookmarkId
import app.inventory.Identifiable
import app.inventory.ItemType
import app.inventory.SyncState
import app.mapper.RecordMapper
import java.util.Date
import javax.inject.Inject
import org.reactivestreams.Publisher
import io.reactivex.Flowable
import repository.VisitRepository
import scheduler.SchedulerExecutor
import database.RealmEntityStore

class RealmBookmarkRepository @Inject constructor(
    private val datastoreService: RealmEntityStore,
    private val scheduler: SchedulerExecutor
) : VisitRepository {

    private val bookmarkMapper = RecordMapper()

    // Orders bookmarks by visit date, newest first
    private class BookmarkOrderComparator : Comparator<VisitEntity> {
        // The arguments are swapped to get newest first. compareValues ranks null below any value,
        // so a null visit date sorts last.
        override fun compare(bookmark1: VisitEntity, bookmark2: VisitEntity) =
            compareValues(bookmark2.readVisitDate(), bookmark1.readVisitDate())
    }

    /**
     * Returns the store's result for inserting the mapped list, or false when the list or its
     * mapping is null.
     */
    override fun containsAll(list: List<Bookmark>?): Boolean {
       val  entities = list?.let { bookmarkMapper.toEntityList(it) }
        return entities?.let { datastoreService.insertEntities(it) } ?: false
    }

    override fun update(item: Identifiable) {
        // A TO_BE_DELETED row goes back to SYNC, a newly built row stays TO_BE_ADDED, and a row in
        // any other state is written back unchanged.
        findOrCreateBookmark(item)?.let { bookmarkEntity ->
            bookmarkEntity.takeIf { it.readStatus() == SyncState.TO_BE_DELETED.value }?.writeStatus(SyncState.SYNC.value)
            // Stored over the entry it was read from (insertEntity refuses a key already stored).
            datastoreService.insertEntities(listOf(bookmarkEntity))
        }
    }

    override fun insert(item: Identifiable) {
        // No matching row means nothing happens. A TO_BE_ADDED row is deleted outright; any other
        // row is kept but marked TO_BE_DELETED, which hides it from findAllUnDeletedBookmarks.
        findBookmark2(item)?.also {
            when (it.readStatus()) {
                SyncState.TO_BE_ADDED.value -> deleteEntry(it)
                else -> {
                    it.writeStatus(SyncState.TO_BE_DELETED.value)
                    datastoreService.insertEntities(listOf(it))
                }
            }
        }
    }

    override fun findAllUnDeletedBookmarks(type: ItemType?): List<Bookmark?> =
        datastoreService
            .findAll(VisitEntity::class.java)
            .filterNot {
                // With type null, every row not marked TO_BE_DELETED is kept. With a type given, a
                // row is also dropped when its guest name differs from type.value.
                val wasRemoved = it.readStatus() == SyncState.TO_BE_DELETED.value
                type?.let { expectedType ->
                    it.readGuestName() != expectedType.value || wasRemoved
                } ?: wasRemoved
            }
            .sortedWith(BookmarkOrderComparator())
            .let { bookmarkMapper.toDomainList(it) }

    /**
     * Only the first row matching the item id and type name is replaced. A null itemId or no match
     * leaves the store untouched.
     */
    override fun link(bookmark: Bookmark, bookmarkIdObj: BookmarkId) {
        bookmark.itemId?.let { itemId ->
            val bookmarkEntity: VisitEntity? = datastoreService
                .findAllContaining(VisitEntity::class.java, "reference", itemId)
                .firstOrNull { it.readGuestName() == bookmark.itemTypeName }

            bookmarkEntity?.also {
                val newBookmark = VisitEntity(
                    visitId = bookmarkIdObj.favouriteId,
                    reference = bookmark.itemId,
                    guestName = bookmark.itemTypeName,
                    visitDate = bookmark.creationDate,
                    status = SyncState.SYNC.value
                )

                // The old row is deleted before the insert because insertEntity refuses a stored
                // key, which matters when favouriteId equals the old visitId. A null old visitId
                // skips the delete.
                it.readVisitId()?.also { id ->
                    datastoreService.deleteEntity(VisitEntity::class.java, "visitId", id)
                }
                datastoreService.insertEntity(newBookmark)
            }
        }
    }

    override fun findBookmark(item: Identifiable): Bookmark? =
        findBookmark2(item)?.let { bookmarkMapper.toDomain(it) }

    /**
     * defer opens the realm only at subscription. subscribeOn and unsubscribeOn keep opening,
     * emitting and closing on the handler thread where the realm lives.
     */
    override fun observeAll() =
        Flowable.defer { queryBookmarks() }
            .subscribeOn(scheduler.handlerThread)
            .unsubscribeOn(scheduler.handlerThread)

    /**
     * Unlike link, this deletes every matching row, whatever its status.
     */
    override fun remove(bookmark: Bookmark) {
        bookmark.itemId
            ?.let { itemId ->
                datastoreService
                    .findAllContaining(VisitEntity::class.java, "reference", itemId)
                    .filter { it.readGuestName() == bookmark.itemTypeName }
            }
            ?.also {
                it.forEach {
                    deleteEntry(it)
                }
            }
    }

    override fun getAll(): List<Bookmark> =
        bookmarkMapper.toDomainList(datastoreService.findAll(VisitEntity::class.java))

    /**
     * Answers by inserting the mapped entity and returning the store's result, so the call itself
     * may add the row.
     */
    override fun contains(item: Bookmark): Boolean =
        datastoreService.insertEntity(bookmarkMapper.toEntity(item))

    override fun clear() {
        datastoreService.clearEntities(VisitEntity::class.java)
    }

    private fun findOrCreateBookmark(item: Identifiable): VisitEntity? {
        val itemId = item.getItemId()
        val itemName = item.details.value
        var bookmarkEntity = findBookmark2(item)

        // Only an item with an id gets a new row; a null id leaves the result null, and update
        // then writes nothing.
        if (bookmarkEntity == null && itemId != null) {
            // The id is the millisecond clock cut to its low 32 bits by toInt; link later replaces
            // the row with one keyed by favouriteId.
            bookmarkEntity = VisitEntity(
                visitId = System.currentTimeMillis().toInt(),
                reference = itemId,
                guestName = itemName,
                visitDate = Date(),
                status = SyncState.TO_BE_ADDED.value
            )
        }
        return bookmarkEntity
    }

    private fun deleteEntry(bookmarkEntity: VisitEntity?) {
        bookmarkEntity?.readVisitId()?.also {
            datastoreService.deleteEntity(VisitEntity::class.java, "visitId", it)
        }
    }

    /**
     * Matches reference to the item id and guest name to item.details.value, takes the first of
     * several matches, and returns null for a null id without querying.
     */
    private fun findBookmark2(item: Identifiable): VisitEntity? {
        val itemId = item.getItemId()
        var bookmarkEntity: VisitEntity? = null

        if (itemId != null) {
            bookmarkEntity = datastoreService
                .findAllContaining(VisitEntity::class.java, "reference", itemId)
                .firstOrNull { it.readGuestName() == item.details.value }
        }
        return bookmarkEntity
    }

    /**
     * Unlike findAllUnDeletedBookmarks, this includes TO_BE_DELETED rows and applies no sort.
     * copyFromRealm detaches the rows so the mapped list stays usable after the realm closes, and
     * each table change emits a new list.
     */
    private fun queryBookmarks(): Publisher<List<Bookmark>> {
        val realm = datastoreService.openRealm()
        // The realm is closed by the stream itself, not when this method returns
        return realm
            .where(VisitEntity::class.java)
            .findAll()
            .asFlowable()
            .doFinally { realm.close() }
            .map { realm.copyFromRealm(it) }
            .map { bookmarkMapper.toDomainList(it) ?: emptyList<Bookmark>() }
    }
}
