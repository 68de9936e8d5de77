/*
 * Creates the classes for geofencing. Each PointOfInterestEntity holds a text id as primary key,
 * coordinates, a radius and an enabled flag. A GeofenceEntity holds a text datestamp and a list of
 * those points.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

object GeofenceMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        val poiEntitySchema = schema
            .create("PointOfInterestEntity")
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
            .addField("latitude", Double::class.java)
            .addField("longitude", Double::class.java)
            .addField("radius", Double::class.java)
            .addField("isEnabled", Boolean::class.java)
        // GeofenceEntity is created second because its pointsOfInterest list needs the schema
        // object returned by the first create.
        schema
            .create("GeofenceEntity")
            .addField("datestamp", String::class.java)
            .addRealmListField("pointsOfInterest", poiEntitySchema)
    }
}
