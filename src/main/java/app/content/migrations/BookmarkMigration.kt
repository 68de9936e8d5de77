/*
 * Ensures that a BookmarkEntity class exists. An existing class only gains a text bookmarkId
 * field. A missing class is created from scratch with an Int bookmarkId primary key and four other
 * fields.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

object BookmarkMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        // apply returns the schema it ran on, so the create branch after ?: runs only when
        // realm.schema has no BookmarkEntity.
        realm.schema["BookmarkEntity"]?.apply {
            addField("bookmarkId", String::class.java)
        }
            ?: realm.schema.create("BookmarkEntity")
                .addField("bookmarkId", Int::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("itemId", String::class.java)
                .addField("itemType", String::class.java)
                .addField("creationDate", Date::class.java)
                .addField("status", String::class.java)
    }
}
