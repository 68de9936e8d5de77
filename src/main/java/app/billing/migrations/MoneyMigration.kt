/*
 * Realm migration that moves the flat balance fields of EntitlementBalanceEntity into a linked
 * MoneyEntity object. It does not look at oldVersion or newVersion.
 */
package app.billing.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration
import javax.inject.Inject

class MoneyMigration @Inject constructor() : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Checking for MoneyEntity first means a rerun leaves the schema alone. The removed
        // columns' values are not copied into balance, and nothing changes if
        // EntitlementBalanceEntity is absent.
        if (realm.schema.contains("MoneyEntity").not()) {
            val money = realm.schema.create("MoneyEntity")
                .addField("currencyCode", String::class.java)
                .addField("provider", String::class.java)
                .addField("amount", Double::class.javaObjectType)
                .addField("isUnlimited", Boolean::class.javaObjectType)

            // The flat balance fields are replaced by a single MoneyEntity reference
            realm.schema
                .get("EntitlementBalanceEntity")
                ?.removeField("currencyCode")
                ?.removeField("provider")
                ?.removeField("amount")
                ?.addRealmObjectField("balance", money)
        }
    }
}
