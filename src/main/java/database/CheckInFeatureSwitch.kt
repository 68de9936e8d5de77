/*
 * Writes the given enabled value into the isCheckInAvailable field of every
 * InventoryItemExtendedDataEntity row currently stored in Realm, as the reaction to a
 * ToggleListener call. setEnabled runs the write on the io scheduler, then switches to the main
 * scheduler to show a success toast, or to log the error and show a failure toast. Each write
 * opens a fresh connection from the factory, runs one transaction and closes the connection on
 * both the success and the failure path. Rows stored after the call keep whatever value they are
 * saved with.
 */
package database

import android.app.Application
import android.widget.Toast
import airport.model.InventoryItemExtendedDataEntity
import app.newfeatures.ToggleListener
import dagger.Module
import io.realm.Realm
import logging.Logger
import io.reactivex.Completable
import scheduler.SchedulerExecutor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckInFeatureSwitch @Inject constructor(
    private val application: Application,
    private val realmConnectionFactory: RealmConnectionFactory,
    private val schedulerExecutor: SchedulerExecutor
) : ToggleListener {

    override fun setEnabled(enabled: Boolean) {
        // Work and disposal stay on the io scheduler; the toasts are delivered on the main
        // scheduler because Toast needs the UI thread.
        Completable.fromCallable { writeCheckInFlag(enabled) }
            .subscribeOn(schedulerExecutor.io())
            .unsubscribeOn(schedulerExecutor.io())
            .observeOn(schedulerExecutor.main())
            .subscribe(
                { showSuccessToast(enabled) },
                { showFailureToast("Failed to set check in flag=$enabled", it) }
            )
    }

    /**
     * isCheckInAvailable flag is set for all [InventoryItemExtendedDataEntity] already downloaded to db.
     */
    private fun writeCheckInFlag(enabled: Boolean): Any? {
        // Each call opens its own connection. It is closed after the write, or by the error
        // handler when the write fails.
        val realm = realmConnectionFactory.databaseConnection
        try {
            // executeTransaction commits when the block returns, and cancels the transaction and
            // rethrows when it throws.
            realm.executeTransaction { setCheckInAvailable(enabled, it) }
        } catch (e: Throwable) {
            logTransactionError(realm, e)
            // Rethrowing lets the Completable fail, so the error handler in setEnabled logs the
            // error and shows the failure toast.
            throw e
        }
        // Reached only after a successful commit; the failure path has already closed the
        // connection in logTransactionError, so each path closes it exactly once.
        closeRealm(realm)
        return Unit
    }

    private fun setCheckInAvailable(enabled: Boolean, realm: Realm) {
        // setBoolean updates the named field on every matched row in one call; the field name is a
        // string, so it must match the entity's field exactly.
        realm.where(InventoryItemExtendedDataEntity::class.java)
            .findAll()
            .setBoolean("isCheckInAvailable", enabled)
    }

    private fun closeRealm(realm: Realm) {
        realm.close()
    }

    private fun logTransactionError(realm: Realm, it: Throwable) {
        Logger.log("Failed to transaction in EnableCheckInOnNewFeatureSwitch", it)
        realm.close()
    }

    private fun showSuccessToast(enabled: Boolean) {
        Toast.makeText(application, "Succeed to set check in flag=$enabled", Toast.LENGTH_SHORT).show()
    }

    private fun showFailureToast(errorMessage: String, e: Throwable) {
        Logger.log(errorMessage, e)
        Toast.makeText(application, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Declares no bindings, so installing it adds nothing to the Dagger graph.
     */
    @Module
    abstract class CheckInModule {

    }

}
