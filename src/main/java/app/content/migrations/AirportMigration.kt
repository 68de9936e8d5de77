package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object AirportMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        realm.schema["AirportEntity"]?.apply {
            // A nullable String. Version 14 indexes this field.
            addField("searchCity", String::class.java)
        }
    }
}
