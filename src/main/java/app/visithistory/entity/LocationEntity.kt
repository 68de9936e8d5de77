package app.visithistory.entity

import io.realm.RealmObject
import javax.inject.Inject

/**
 * The stored location a delivered item belongs to.
 */
open class LocationEntity : RealmObject() {

    class LocationEntityMapper @Inject constructor()
}
