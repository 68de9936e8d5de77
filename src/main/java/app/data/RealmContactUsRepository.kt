package app.data

import airport.model.OfferEntity
import app.inventory.ContactUs
import app.mapper.ServiceMapper
import database.RealmEntityStore
import javax.inject.Inject
import repository.LocationRepository
import storage.BundledDataLoader

/**
 * The contact-us content kept in the content store (its stored entity is airport.model.OfferEntity).
 * While the store holds none, the content bundled with the app is stored and read.
 */
class RealmContactUsRepository @Inject constructor(
    private val datastoreService: RealmEntityStore,
    private val bundledDataLoader: BundledDataLoader
) : LocationRepository {

    private val serviceMapper = ServiceMapper()

    override fun getDefaultLocation(): ContactUs? =
        serviceMapper.toContactUs(
            datastoreService.findFirst2(OfferEntity::class.java)
                ?: bundledDataLoader.loadContactUsFromBundle().also { datastoreService.insertEntities(it) }.firstOrNull()
        )

    override fun getAll(): List<ContactUs> =
        datastoreService.findAll(OfferEntity::class.java).mapNotNull { serviceMapper.toContactUs(it) }

    override fun contains(item: ContactUs): Boolean = getAll().contains(item)

    override fun containsAll(list: List<ContactUs>): Boolean = getAll().containsAll(list)

    override fun clear() {
        datastoreService.clearEntities(OfferEntity::class.java)
    }
}
