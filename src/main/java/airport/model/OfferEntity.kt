/*
 * Realm object for an offer. detail and tags start as empty objects rather than null, and sortKey
 * defaults to the string "0" and has no accessor here.
 */
package airport.model

import io.realm.RealmList
import io.realm.RealmObject

open class OfferEntity(
    private var code: String? = null,
    private var title: String? = null,
    private var detail: OfferDetailEntity? = OfferDetailEntity(),
    private var tags: RealmList<String>? = RealmList()
) : RealmObject() {

    private var sortKey: String? = "0"

    fun readTitle(): String? = title

    fun readDetail(): OfferDetailEntity? = detail

    fun readTags(): RealmList<String>? = tags

    fun readCode(): String? = code
}
