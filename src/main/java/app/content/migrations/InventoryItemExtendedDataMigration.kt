/*
 * Moves inventory details into a new InventoryItemExtendedDataEntity class keyed by a Long
 * inventoryItemId. LoungeEntity and OfferEntity each get a link to it. The new class is always
 * created, but the links and the OfferEntity field removals happen only when both of those classes
 * exist.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

object InventoryItemExtendedDataMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // javaObjectType gives nullable Integer fields for offerId and offerOutletId. The
        // primitive Int and Boolean fields are stored as required, non-null values.
        val extendedDataSchema = realm.schema.create("InventoryItemExtendedDataEntity")
            .addField("inventoryItemId", Long::class.java, FieldAttribute.PRIMARY_KEY)
            .addField("backOffice", String::class.java)
            .addField("band", String::class.java)
            .addField("offerId", Int::class.javaObjectType)
            .addField("offerOutletId", Int::class.javaObjectType)
            .addField("redemptionTypeCode", String::class.java)
            .addField("maxGuests", Int::class.java)
            .addField("isPreBook", Boolean::class.java)
            .addField("isLoungeOfTheYear", Boolean::class.java)
            .addField("isOffer", Boolean::class.java)
            .addField("isPublished", Boolean::class.java)

        val loungeSchema = realm.schema["LoungeEntity"]
        val offerSchema = realm.schema["OfferEntity"]
        // If either class is missing, neither one is changed, so the new class is left with
        // nothing linking to it.
        if (loungeSchema != null && offerSchema != null) {
            loungeSchema.addRealmObjectField("extendedDataEntity", extendedDataSchema)
            offerSchema.addRealmObjectField("extendedDataEntity", extendedDataSchema)

            // Both OfferEntity fields are dropped without copying their values into the new class;
            // maxGuestsNumber is the field OfferMaxGuestsMigration added at version 13.
            offerSchema.removeField("isPublished")
            offerSchema.removeField("maxGuestsNumber")
        }
    }
}
