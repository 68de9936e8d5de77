/*
 * Adds an Int displayOrder field to LoungeEntity, which Realm stores as a required value.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object LoungeDisplayOrderMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        realm.schema["LoungeEntity"]?.addField("displayOrder", Int::class.java)
    }
}
