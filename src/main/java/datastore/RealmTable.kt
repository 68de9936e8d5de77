package datastore

import io.realm.Realm
import io.realm.RealmObject
import storage.MutableRepository

/**
 * One table of domain items kept as Realm entities of [entityClass]. Reads map every stored entity
 * back to its domain item (entities the mapper cannot read are skipped); writes need the realm to
 * be in a transaction.
 */
class RealmTable<D, E : RealmObject>(
    private val realm: Realm,
    private val entityClass: Class<E>,
    private val toEntity: (D) -> E,
    private val toDomain: (E) -> D?
) : AbstractMutableCollection<D>(), MutableRepository<D> {

    override val size: Int
        get() = realm.where(entityClass).findAll().size

    /** Iterates over a snapshot of the table; removing through the iterator is not supported. */
    override fun iterator(): MutableIterator<D> {
        val items = realm.copyFromRealm(realm.where(entityClass).findAll()).mapNotNull(toDomain).iterator()
        return object : MutableIterator<D> {
            override fun hasNext() = items.hasNext()

            override fun next() = items.next()

            override fun remove() = throw UnsupportedOperationException("Remove items by clearing the table")
        }
    }

    override fun add(element: D): Boolean {
        realm.insert(toEntity(element))
        return true
    }

    override fun addAll(elements: Collection<D>): Boolean {
        if (elements.isEmpty()) {
            return false
        }
        realm.insert(elements.map(toEntity))
        return true
    }

    override fun clear() {
        realm.delete(entityClass)
    }

    override fun insert(item: D) {
        add(item)
    }

    override fun insertAll(items: List<D>) {
        addAll(items)
    }
}
