/*
 * Marks the maxGuests field of InventoryItemExtendedDataEntity as required, if that class exists.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object MaxGuestsPrimaryKeyMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        realm.schema["InventoryItemExtendedDataEntity"]?.setRequired("maxGuests", true)
    }
}
