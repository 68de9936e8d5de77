/*
 * Both entry points share one write path. Each opens a realm through the entity store and runs a
 * Realm transaction, handing the caller a new RealmLocationTables bound to that transaction's
 * realm. One object thus serves DataStoreEditor and WritableDataStore callers alike. Any failure
 * other than a DataStoreException is wrapped into one.
 */
package datastore

import airport.model.AirportEntity
import app.mapper.BookingMapper
import app.mapper.ItineraryMapper
import app.mapper.SegmentMapper
import app.mapper.SettingsMapper
import app.mapper.VenueMapper
import com.rallazo.domain.ports.datastore.DataStoreException
import database.RealmEntityStore
import javax.inject.Inject

/**
 * The [DataStore] kept in the app's Realm: each edit runs in one Realm transaction, which is rolled
 * back when the edit throws.
 */
class RealmDataStore @Inject constructor(
    private val entityStore: RealmEntityStore,
    private val airportMapper: SegmentMapper,
    private val terminalMapper: ItineraryMapper,
    private val loungeMapper: BookingMapper,
    private val offerMapper: VenueMapper,
    private val outletMapper: SettingsMapper
) : DataStore {

    /** Location data counts as stored once any airport is. */
    override fun isEmpty(): Boolean = entityStore.findFirst2(AirportEntity::class.java) == null

    /**
     * The Result the transaction returns is discarded. The write commits whenever the block
     * returns without throwing.
     */
    override fun edit(transaction: DataStoreEditor.Transaction) {
        write { tables -> transaction.execute(tables) }
    }

    override fun runTransaction(transaction: WritableDataStore.Transaction) {
        write { tables -> transaction.execute(tables) }
    }

    private fun write(block: (RealmLocationTables) -> Any) {
        try {
            // use closes the realm after the transaction, whether it committed or threw.
            entityStore.openRealm().use { realm ->
                realm.executeTransaction { transactionRealm ->
                    block(
                        RealmLocationTables(
                            transactionRealm, airportMapper, terminalMapper, loungeMapper, offerMapper, outletMapper
                        )
                    )
                }
            }
        } catch (e: DataStoreException) {
            // Passed on unchanged, so a DataStoreException thrown inside the block is not wrapped
            // a second time.
            throw e
        } catch (e: Exception) {
            throw DataStoreException("Writing to the data store failed", e)
        }
    }
}
