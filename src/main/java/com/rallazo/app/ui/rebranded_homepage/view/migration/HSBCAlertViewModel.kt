/*
 * Keeps an alert's visibility as LiveData that showAlert and hideAlert set synchronously, so they
 * must run on the main thread, and separately persists a flag in the key-value store when
 * markAlertShown is called.
 */
package com.rallazo.app.ui.rebranded_homepage.view.migration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rallazo.app.isRallaZoBuild
import storage.KeyValueStore
import javax.inject.Inject

class HSBCAlertViewModel @Inject constructor(private var keyValueStore: KeyValueStore) :
    ViewModel() {

    private val alertState = MutableLiveData<AlertState>()

    fun markAlertShown() {
        // Writes nothing unless isRallaZoBuild() is true, and alertState is left unchanged either
        // way.
        if (isRallaZoBuild()) keyValueStore.putBoolean("HAS_ALERT_SHOWN", true)
    }

    fun getAlertState(): LiveData<AlertState> {
        return alertState
    }

    fun showAlert() {
        alertState.value = AlertState.Visible
    }

    fun hideAlert() {
        alertState.value = AlertState.Hidden
    }

    sealed class AlertState {
        object Visible : AlertState()
        object Hidden : AlertState()
    }
}
