/*
 * Makes the four coordinate and flag fields of PointOfInterestEntity required, and does nothing if
 * the class is missing.
 */
package app.content.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration
import io.realm.RealmObjectSchema

object PointOfInterestRequiredMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        realm.schema["PointOfInterestEntity"]?.let {
            it.makeRequired("latitude")
            it.makeRequired("longitude")
            it.makeRequired("radius")
            it.makeRequired("isEnabled")
        }
    }

    /**
     * The isRequired check skips fields that are already required, so only fields that are still
     * nullable are changed.
     */
    private fun RealmObjectSchema.makeRequired(fieldName: String) {
        if (!this.isRequired(fieldName)) {
            this.setRequired(fieldName, true)
        }
    }
}
