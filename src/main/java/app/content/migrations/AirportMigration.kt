/*
 * Builds out the airport and terminal content model. It creates five new classes, then gives the
 * existing AirportEntity and TerminalEntity new text fields and links to the new classes. When
 * either existing class is missing, only its own block is skipped; the new classes are still
 * created.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object AirportMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        val schema = realm.schema

        // Each new class is created before the fields that link to it, because addRealmListField
        // and addRealmObjectField take the target schema object.
        val airportExpertEntity = schema.create("AirportExpertEntity")
            .addField("text", String::class.java)

        val terminalAccessibilityEntity = schema.create("TerminalAccessibilityEntity")
            .addField("name", String::class.java)
            .addField("text", String::class.java)

        // This one class backs both the arrival and the departure links added to TerminalEntity
        // below, so a change to it affects both directions.
        val terminalTransitDirectionEntity = schema.create("TransitDirectionEntity")
            .addField("restaurants", String::class.java)
            .addField("shopping", String::class.java)
            .addField("facilities", String::class.java)
            .addRealmListField("accessibilities", terminalAccessibilityEntity)


        val terminalTipEntity = schema.create("TerminalTipEntity")
            .addField("text", String::class.java)

        schema.create("AirportFacilitiesEntity")
            .addField("name", String::class.java)
            .addField("description", String::class.java)

        // AirportEntity gains wifiInfo here, so WifiInfoMigration at version 5 finds the field
        // already present and returns early on any upgrade that ran this step.
        schema.get("AirportEntity")?.let {
            it.addField("summary", String::class.java)
            it.addField("heroImage", String::class.java)
            it.addField("pageTitle", String::class.java)
            it.addField("travelInfo", String::class.java)
            it.addField("transitInfo", String::class.java)
            it.addField("parkingInfo", String::class.java)
            it.addField("travelTipInfo", String::class.java)
            it.addField("wifiInfo", String::class.java)
            it.addRealmListField("expertItems", airportExpertEntity)
        }

        schema.get("TerminalEntity")?.let {
            it.addField("heroImage", String::class.java)
            it.addRealmListField("tips", terminalTipEntity)
            it.addRealmObjectField("arrival", terminalTransitDirectionEntity)
            it.addRealmObjectField("departure", terminalTransitDirectionEntity)
        }

        // searchCity is added in a separate block after the other AirportEntity fields;
        // AirportSearchFieldsRemovalMigration later puts an index on it.
        realm.schema["AirportEntity"]?.apply {
            addField("searchCity", String::class.java)
        }
    }
}
