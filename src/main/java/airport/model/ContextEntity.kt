/*
 * Realm-persisted object holding one nullable context string, null by default.
 */
package airport.model

import io.realm.RealmObject

open class ContextEntity (
    var context: String? = null
) : RealmObject()
