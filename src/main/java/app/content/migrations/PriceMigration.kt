/*
 * Adds pricing to lounges. A MoneyEntity holds a currency code, a provider and a nullable amount.
 * A PriceEntity groups three lists of MoneyEntity. LoungeEntity gets a list of PriceEntity; the
 * two new classes are created even when LoungeEntity is missing.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

object PriceMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        val moneySchema = realm.schema.create("MoneyEntity")
            .addField("currencyCode", String::class.java)
            .addField("provider", String::class.java)
            .addField("amount", Double::class.javaObjectType)

        val priceSchema = realm.schema.create("PriceEntity")
            .addField("priceModel", String::class.java)
            .addField("context", String::class.java)
            .addRealmListField("totalPrices", moneySchema)
            .addRealmListField("memberPrices", moneySchema)
            .addRealmListField("guestPrices", moneySchema)

        realm.schema["LoungeEntity"]?.addRealmListField("price", priceSchema)
    }
}
