/*
 * Realm object for one visit, keyed by visitId. status holds a SyncState value as a string, starts
 * as the value of SyncState.UNKNOWN, and is the only field with a writer.
 */
package airport.model

import app.inventory.SyncState
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class VisitEntity (
    @PrimaryKey
    private var visitId: Int? = null,
    private var reference: String? = null,
    private var guestName: String? = null,
    private var visitDate: Date? = null,
    private var status: String? = SyncState.UNKNOWN.value
) : RealmObject() {

    fun readVisitId(): Int? = visitId

    fun readVisitDate(): Date? = visitDate

    fun readReference(): String? = reference

    fun readGuestName(): String? = guestName

    fun readStatus(): String? = status

    fun writeStatus(value: String?) {
        status = value
    }
}
