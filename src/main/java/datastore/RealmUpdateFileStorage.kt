/*
 * Every call opens the update file's realm from one configuration built on first use. It wraps
 * that realm in RealmLocationTables and closes it when done. read runs outside a transaction.
 * store and clear run inside one, so a throw rolls the file back.
 */
package datastore

import android.app.Application
import app.inventory.LocationData
import app.mapper.BookingMapper
import app.mapper.ItineraryMapper
import app.mapper.SegmentMapper
import app.mapper.SettingsMapper
import app.mapper.VenueMapper
import functional.Maybe
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps downloaded location data in a Realm file of its own until it is written to the [DataStore].
 * Data counts as held while any of its tables has an item.
 */
@Singleton
class RealmUpdateFileStorage @Inject constructor(
    private val application: Application,
    private val airportMapper: SegmentMapper,
    private val terminalMapper: ItineraryMapper,
    private val loungeMapper: BookingMapper,
    private val offerMapper: VenueMapper,
    private val outletMapper: SettingsMapper
) : UpdateFileStorage {

    /**
     * Realm.init has to run before a RealmConfiguration is built. The fixed file name keeps this
     * data apart from the app's default realm.
     */
    private val configuration: RealmConfiguration by lazy {
        Realm.init(application)
        RealmConfiguration.Builder()
            .name(FILE_NAME)
            .build()
    }

    /**
     * Gives an empty Maybe when all five tables are empty. Otherwise read copies the entities out
     * of the realm before it is closed.
     */
    override fun read(): Maybe<LocationData> = open { tables ->
        if (tables.isEmpty()) Maybe.empty() else Maybe.of(tables.read())
    }

    override fun store(locationData: LocationData) {
        write { tables -> tables.replaceAll(locationData) }
    }

    override fun clear() {
        write { tables -> tables.clearAll() }
    }

    /**
     * The realm is closed when block returns, so block must not hand back live Realm objects.
     */
    private fun <T> open(block: (RealmLocationTables) -> T): T =
        Realm.getInstance(configuration).use { realm -> block(tables(realm)) }

    private fun write(block: (RealmLocationTables) -> Unit) {
        Realm.getInstance(configuration).use { realm ->
            realm.executeTransaction { transactionRealm -> block(tables(transactionRealm)) }
        }
    }

    private fun tables(realm: Realm) =
        RealmLocationTables(realm, airportMapper, terminalMapper, loungeMapper, offerMapper, outletMapper)

    companion object {
        private const val FILE_NAME = "location_updates.realm"
    }
}
