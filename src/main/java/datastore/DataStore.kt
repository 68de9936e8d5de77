package datastore

import com.rallazo.domain.ports.datastore.DataStoreException

/**
 * The local store of the synced location data (airports, terminals, lounges, offers, outlets).
 */
interface DataStore {

    /** True while no location data has been stored yet. */
    fun isEmpty(): Boolean

    /** Runs [transaction] against the store; its changes are kept when it returns COMMIT. */
    @Throws(DataStoreException::class)
    fun edit(transaction: DataStoreEditor.Transaction)

    /** Runs [transaction] against the store; its changes are kept when it returns COMMIT. */
    @Throws(DataStoreException::class)
    fun runTransaction(transaction: WritableDataStore.Transaction)
}
