/*
 * Adds a nullable text field grabCode to AirportEntity, and does nothing when that class is
 * absent.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object AirportGrabCodeMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        realm.schema["AirportEntity"]?.addField("grabCode", String::class.java)
    }
}
