/*
 * Adds a nullable Integer maxGuestsNumber field to OfferEntity. InventoryItemExtendedDataMigration
 * removes this field again at version 17.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object OfferMaxGuestsMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        val offerSchema = realm.schema["OfferEntity"]
        offerSchema?.addField("maxGuestsNumber", Int::class.javaObjectType)
    }
}
