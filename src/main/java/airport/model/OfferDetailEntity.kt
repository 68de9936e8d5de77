/*
 * Realm object holding an offer's title and subtitle, which other code can read but not change.
 */
package airport.model

import io.realm.RealmObject

open class OfferDetailEntity(
    private var title: String? = null,
    private var subtitle: String? = null
) : RealmObject() {


    fun readTitle(): String? = title

    fun readSubtitle(): String? = subtitle

}
