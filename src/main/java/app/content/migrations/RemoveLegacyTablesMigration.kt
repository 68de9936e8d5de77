/*
 * Deletes every stored AirportEntity, TerminalEntity and LoungeEntity object, but keeps the
 * classes themselves.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object RemoveLegacyTablesMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        realm.delete("AirportEntity")
        realm.delete("TerminalEntity")
        realm.delete("LoungeEntity")
    }
}
