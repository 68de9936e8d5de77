package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object ContactUsMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        realm.schema["ContactUsEntity"]?.apply {
            // A nullable String, so existing rows get null. Skipped if the class is absent.
            addField("email", String::class.java)
        }
    }
}
