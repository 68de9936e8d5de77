package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

/**
 * Deletes every stored outlet and offer object, then drops the offerOutletId field from
 * OutletEntity and removes the OfferOutletEntity class entirely.
 */
object OutletOfferRemovalMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        realm.delete("OutletEntity")
        realm.delete("OfferEntity")
        realm.schema["OutletEntity"]?.removeField("offerOutletId")
        realm.schema.remove("OfferOutletEntity")
    }
}
