/*
 * Publishes the More tab state as a pair of flags: whether the help hub is enabled, and whether
 * the lounge repository returned any items. Each loadState call subscribes again and hands its
 * disposable to addDisposable.
 */
package com.rallazo.app.ui.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import app.inventory.LoungeRepository
import viewmodel.BaseViewModel

open class MoreViewModel @Inject constructor(
    private val helpHubFeatureFlag: HelpHubFeatureFlag,
    private val llMapAccessibilityProvider: LoungeRepository
) : BaseViewModel() {

    private val mutableState = MutableLiveData<PairOfFlags>()
    open val state: LiveData<PairOfFlags> = mutableState

    /**
     * postValue lets the subscription deliver from any thread. On error, the empty list makes the
     * second flag false.
     */
    private fun publishMoreState(airports: List<*>) {
        mutableState.postValue(
            PairOfFlags(
                helpHubFeatureFlag.isEnabled,
                airports.isNotEmpty()
            )
        )
    }

    open fun loadState() {
        addDisposable(
            llMapAccessibilityProvider
                .getAll()
                .subscribe(::publishMoreState) { publishMoreState(emptyList<Any>()) }

        )
    }
}
