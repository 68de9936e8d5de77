/*
 * Gives OfferEntity a nullable Long inventoryItemId and a text locationId, and skips both when the
 * class is absent.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object OfferInventoryMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val offerSchema = realm.schema["OfferEntity"]
        offerSchema?.addField("inventoryItemId", Long::class.javaObjectType)
        offerSchema?.addField("locationId", String::class.java)
    }
}
