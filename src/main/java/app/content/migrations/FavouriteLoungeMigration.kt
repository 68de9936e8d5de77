/*
 * Creates the FavouriteLoungeEntity class, keyed by a text loungeId. Its Long, Int and Boolean
 * fields use primitive types, which Realm stores as required, non-null values. It also has a
 * creation date.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

object FavouriteLoungeMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        realm.schema.create("FavouriteLoungeEntity")
            .addField("loungeId", String::class.java, FieldAttribute.PRIMARY_KEY)
            .addField("order", Long::class.java)
            .addField("creationDate", Date::class.java)
            .addField("softDeleted", Boolean::class.java)
            .addField("serverId", Int::class.java)
            .addField("isSync", Boolean::class.java)
    }
}
