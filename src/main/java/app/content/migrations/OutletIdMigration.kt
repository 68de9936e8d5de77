/*
 * Adds a nullable Integer outletId field to InventoryItemExtendedDataEntity, if that class exists.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object OutletIdMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        realm.schema["InventoryItemExtendedDataEntity"]?.apply {
            addField("outletId", Int::class.javaObjectType)
        }
    }
}
