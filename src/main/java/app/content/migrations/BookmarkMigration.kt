package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object BookmarkMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        realm.schema["BookmarkEntity"]?.apply {
            // A nullable String. BookmarkPrimaryKeyMigration later makes it required.
            addField("bookmarkId", String::class.java)
        }
    }
}
