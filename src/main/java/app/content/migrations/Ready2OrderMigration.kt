/*
 * Adds a text ready2Order field to LoungeEntity; when that class is absent, the step does nothing.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object Ready2OrderMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        realm.schema["LoungeEntity"]?.addField("ready2Order", String::class.java)
    }
}
