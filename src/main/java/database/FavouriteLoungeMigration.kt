package database

import io.realm.DynamicRealm
import io.realm.RealmMigration

object FavouriteLoungeMigration : RealmMigration {

    /**
     * oldVersion and newVersion are ignored, so this step runs on every migration.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val favouriteLoungeSchema = realm.getSchema().get("FavouriteLoungeEntity")
        // If get returns null for FavouriteLoungeEntity, nothing is changed.
        favouriteLoungeSchema?.removeField("isSync")
    }
}
