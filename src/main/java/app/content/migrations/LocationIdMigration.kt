/*
 * Gives every airport a generated locationId and makes it the airport's primary key. It then
 * resolves each terminal, lounge, outlet and recent search to that id through the airport's IATA
 * code. A map from IATA code to generated id, filled while the airports are transformed, is read
 * by every later transform, so the airport pass must run first. Recent searches switch their
 * primary key from airportCode to locationId.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.RealmMigration
import java.util.UUID

object LocationIdMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        // get all entities that reference an airport
        val airportSchema = realm.schema["AirportEntity"]
        val terminalSchema = realm.schema["TerminalEntity"]
        val loungeSchema = realm.schema["LoungeEntity"]
        val recentSearchSchema = realm.schema["RecentSearchEntity"]

        val outletSchema = realm.schema["OutletEntity"]

        // If any of the five classes is missing, the step returns before changing anything, so no
        // field below is added.
        if (airportSchema == null || terminalSchema == null
            || loungeSchema == null || recentSearchSchema == null || outletSchema == null
        ) {
            return
        }

        // add new location fields and fill them in

        terminalSchema.addField("portLocationId", String::class.java)
        // The transforms below write these fields, so each field is added before any transform
        // runs.
        loungeSchema.addField("portLocationId", String::class.java)
        loungeSchema.addField("type", String::class.java)
        outletSchema.addField("portLocationId", String::class.java)
        recentSearchSchema.addField("locationId", String::class.java)
        airportSchema.addField("type", String::class.java)

        // Maps an airport's iataCode to its generated id. Example: an airport with code "LHR" gets
        // a new UUID here, and each terminal, lounge, outlet and recent search whose code is "LHR"
        // is given that same UUID.
        val iataLocationIds: MutableMap<String, String> = mutableMapOf()

        // Each airport row gets a fresh random UUID. If two airports share an iataCode, the map
        // keeps the id of the one transformed last, and later links resolve to that id.
        fun assignLocationIds(obj: DynamicRealmObject) {
            iataLocationIds[obj.getString("iataCode")] = UUID.randomUUID().toString()
            obj.setString("locationId", iataLocationIds[obj.getString("iataCode")])
            obj.setString("type", "Airport")
        }

        // addField returns the schema, so transform runs at once over every stored airport,
        // filling the map before the other classes read it.
        airportSchema.addField("locationId", String::class.java).transform(::assignLocationIds)

        // A terminal whose airportCode has no matching airport keeps a null portLocationId.
        fun linkTerminalPortLocation(obj: DynamicRealmObject) {
            if (iataLocationIds[obj.getString("airportCode")] != null) {
                obj.setString(
                    "portLocationId",
                    iataLocationIds[obj.getString("airportCode")]
                )
            }
        }
        terminalSchema.transform(::linkTerminalPortLocation)

        // Lounges are matched on airportId rather than airportCode, and type is set to "Lounge"
        // whether or not a match is found.
        fun linkLoungePortLocation(obj: DynamicRealmObject) {
            if (iataLocationIds[obj.getString("airportId")] != null) {
                obj.setString("portLocationId", iataLocationIds[obj.getString("airportId")])
            }
            obj.setString("type", "Lounge")
        }

        loungeSchema.transform(::linkLoungePortLocation)

        fun linkOutletPortLocation(obj: DynamicRealmObject) {
            if (iataLocationIds[obj.getString("airportCode")] != null) {
                obj.setString(
                    "portLocationId",
                    iataLocationIds[obj.getString("airportCode")]
                )
            }
        }
        outletSchema.transform(::linkOutletPortLocation)

        fun linkRecentSearchLocation(obj: DynamicRealmObject) {
            if (iataLocationIds[obj.getString("airportCode")] != null) {
                obj.setString("locationId", iataLocationIds[obj.getString("airportCode")])
            } else {
                // Unmatched rows get their own random id so the new primary key stays unique.
                obj.setString("locationId", UUID.randomUUID().toString())
            }
        }

        recentSearchSchema.transform(::linkRecentSearchLocation)

        // replace the primary key with location id, keeping iataCode indexed
        airportSchema.removePrimaryKey()
        airportSchema.addPrimaryKey("locationId")
        airportSchema.addIndex("iataCode")

        recentSearchSchema.removePrimaryKey()
        // airportCode can be dropped here only because the transform above has already read it
        // into locationId.
        recentSearchSchema.removeField("airportCode")
        recentSearchSchema.addPrimaryKey("locationId")
    }
}
