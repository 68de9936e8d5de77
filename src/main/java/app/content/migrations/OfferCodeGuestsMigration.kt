/*
 * Adds a nullable Integer guestsNumber field to OfferCodeEntity, because javaObjectType selects
 * the boxed type.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object OfferCodeGuestsMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        val offerSchema = realm.schema["OfferCodeEntity"]
        offerSchema?.addField("guestsNumber", Int::class.javaObjectType)
    }
}
