/*
 * Adds a text sourceName field to InventoryItemExtendedDataEntity, if that class exists.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object SourceNameMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        realm.schema["InventoryItemExtendedDataEntity"]?.addField(
            "sourceName", String::class.java
        )
    }
}
