/*
 * Realm migration that adds a Date column creationDate to SubscriptionEntity only when the class
 * exists and lacks it, so running it again changes nothing.
 */
package app.billing.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration
import java.util.Date
import javax.inject.Inject

class SubscriptionMigration @Inject constructor() : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        realm.schema.get("SubscriptionEntity")?.let {
            if (!it.hasField("creationDate")) {
                it.addField("creationDate", Date::class.java)
            }
        }
    }
}
