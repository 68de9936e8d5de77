/*
 * Puts search indexes on the searchCity, searchCountry and searchName fields of AirportEntity, and
 * skips all three when that class is missing.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object AirportSearchFieldsRemovalMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        realm.schema["AirportEntity"]?.let { airportSchema ->
            airportSchema.addIndex("searchCity")
            airportSchema.addIndex("searchCountry")
            airportSchema.addIndex("searchName")
        }
    }
}
