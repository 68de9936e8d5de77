/*
 * Marks bookmarkId as required, but only when BookmarkEntity exists and bookmarkId is its primary
 * key; in every other case it returns without any change.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object BookmarkPrimaryKeyMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema["BookmarkEntity"] ?: return

        if (schema.isPrimaryKey("bookmarkId")) {
            schema.setRequired("bookmarkId", true)
        }
    }
}
