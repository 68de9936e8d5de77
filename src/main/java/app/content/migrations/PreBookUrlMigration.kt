/*
 * Adds a text preBookUrl field to InventoryItemExtendedDataEntity, if that class exists.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object PreBookUrlMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        realm.schema["InventoryItemExtendedDataEntity"]?.apply {
            addField("preBookUrl", String::class.java)
        }
    }
}
