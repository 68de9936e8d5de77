/*
 * Creates the RecentSearchEntity class, keyed by a text airportCode; LocationIdMigration later
 * replaces that key with locationId.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

object RecentSearchPrimaryKeyMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        realm.schema.create("RecentSearchEntity")
            .addField("airportCode", String::class.java, FieldAttribute.PRIMARY_KEY)
    }
}
