/*
 * Adds a text grabCode field to TerminalEntity, and skips the step when that class is absent.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object TerminalGrabCodeMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        realm.schema["TerminalEntity"]?.addField("grabCode", String::class.java)
    }
}
