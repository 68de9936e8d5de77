/*
 * Reports whether the injected data store holds any data.
 */
package app.login

import datastore.DataStore
import javax.inject.Inject

class DataStoreCheckUseCase @Inject constructor(
    private val dataStore: DataStore
) {
    fun hasData(): Boolean = !dataStore.isEmpty()
}
