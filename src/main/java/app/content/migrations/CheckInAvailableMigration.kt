/*
 * Adds a Boolean isCheckInAvailable field to InventoryItemExtendedDataEntity, and does nothing if
 * that class has not been created.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object CheckInAvailableMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        realm.schema["InventoryItemExtendedDataEntity"]?.addField(
            "isCheckInAvailable", Boolean::class.java
        )
    }
}
