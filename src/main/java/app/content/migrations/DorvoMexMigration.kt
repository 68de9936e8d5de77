/*
 * Adds a Boolean dorvoMex field to AirportEntity; when AirportEntity is missing, the step does
 * nothing.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object DorvoMexMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        realm.schema["AirportEntity"]?.apply {
            addField("dorvoMex", Boolean::class.java)
        }
    }
}
