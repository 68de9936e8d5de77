/*
 * Adds a text poiId field to LoungeEntity and to OfferEntity; each class is checked separately.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object PoiIdMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        realm.schema["LoungeEntity"]?.addField("poiId", String::class.java)
        realm.schema["OfferEntity"]?.addField("poiId", String::class.java)
    }
}
