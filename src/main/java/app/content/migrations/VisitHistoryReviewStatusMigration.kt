/*
 * Adds a text loungeReviewStatus field to VisitHistoryEntity, if that class exists.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object VisitHistoryReviewStatusMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        realm.schema["VisitHistoryEntity"]?.addField("loungeReviewStatus", String::class.java)
    }
}
