/*
 * Creates the contact-us classes on first run, then makes sure ContactUsEntity has an email field.
 * ContactUsEntity links to one ContactUsLinkEntity holding the text and url. It keeps
 * serviceCentres as a list of plain strings.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

object ContactUsMigration : RealmMigration {
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        val schema = realm.schema

        // The creation block runs only when ContactUsEntity is absent, so an existing class and
        // its data are left alone.
        if (schema["ContactUsEntity"] == null) {
            val contactUsLinkEntity = schema.create("ContactUsLinkEntity")
                .addField("text", String::class.java)
                .addField("url", String::class.java)

            schema.create("ContactUsEntity")
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("title", String::class.java)
                .addField("content", String::class.java)
                .addRealmObjectField("link", contactUsLinkEntity)
                .addRealmListField("serviceCentres", String::class.java)
        }

        // This step runs in both cases, so a class created just above also gets email straight
        // away.
        realm.schema["ContactUsEntity"]?.apply {
            addField("email", String::class.java)
        }
    }
}
