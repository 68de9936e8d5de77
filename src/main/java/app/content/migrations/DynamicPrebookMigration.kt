/*
 * Adds a Boolean dynamicPrebook field to InventoryItemExtendedDataEntity, if that class exists.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object DynamicPrebookMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        realm.schema["InventoryItemExtendedDataEntity"]?.addField("dynamicPrebook", Boolean::class.java)

    }
}
