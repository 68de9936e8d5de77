/*
 * Adds a text wifiInfo field to AirportEntity and drops its facilities field. It does nothing when
 * the class is missing or already has wifiInfo.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object WifiInfoMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val airportSchema = realm.schema["AirportEntity"] ?: return
        if (airportSchema.hasField("wifiInfo")) return
        airportSchema.addField("wifiInfo", String::class.java)
        airportSchema.removeField("facilities")
    }
}
