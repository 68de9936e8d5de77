/*
 * Loads the user profile and publishes it through its own LiveData. When isRallaZoBuild is true,
 * it also loads cached product images into a second LiveData. Both streams work on the background
 * scheduler, deliver on the foreground scheduler, and are registered through addDisposable. Errors
 * are only logged, so observers keep their last value. forceEnglish is only copied into
 * DmcViewState alongside the profile.
 */
package com.rallazo.app.ui.dmc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.inventory.DalraVanImages
import com.rallazo.app.isRallaZoBuild
import app.productdetails.ProductDetailsRepository
import app.profile4.Profile
import app.usecase.UserProfileProvider
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import scheduler.SchedulerExecutor
import logging.Logger
import viewmodel.BaseViewModel

class DMCViewModel @Inject constructor(
    private val fetchProfileUseCase: UserProfileProvider,
    private val fetchProductDetailsUseCase: ProductDetailsRepository,
    private val schedulerExecutor: SchedulerExecutor
) : BaseViewModel() {

    data class DmcViewState(
        val profile: Profile,
        val isForceEnglish: Boolean
    )

    private var profileMutableLiveData = MutableLiveData<DmcViewState>()
    private var productDetailsMutableLiveData = MutableLiveData<DalraVanImages>()
    val profileLiveData: LiveData<DmcViewState> = profileMutableLiveData
    val productLiveData: LiveData<DalraVanImages> = productDetailsMutableLiveData

    private fun loadProductDetails() {
        // Subscribes with onNext, so every emission of the cached stream replaces the LiveData
        // value, not just the first.
        val obs = fetchProductDetailsUseCase.getCachedProductDetails()
            .subscribeOn(schedulerExecutor.background)
            .observeOn(schedulerExecutor.foreground)
        addDisposable(
            obs.subscribeBy(
                onError = { error: Throwable ->
                    Logger.logError("Failed to retrieve DalraVan", error)
                },
                onNext = { productDetails: DalraVanImages ->
                    productDetailsMutableLiveData.value = productDetails
                }
            )
        )
    }

    private fun loadProfile(forceEnglish: Boolean) {
        val maybe = fetchProfileUseCase.execute()
            .filter { it.isPresent }
            .map { it.get() }
            .map { DmcViewState(it, forceEnglish) }
            .subscribeOn(schedulerExecutor.background)
            .observeOn(schedulerExecutor.foreground)
        addDisposable(
            maybe.subscribeBy(
                onError = { error: Throwable ->
                    Logger.logError("Can not load profile", error)
                },
                onSuccess = { dmcViewState: DmcViewState ->
                    profileMutableLiveData.value = dmcViewState
                }
            )
        )
    }

    fun load() {
        loadProfile(false)
        if (isRallaZoBuild()
        ) {
            loadProductDetails()
        }
    }

    /**
     * Reloads only the profile; product details are fetched solely by load.
     */
    fun refresh() {
        loadProfile(false)
    }

    fun refreshForceEnglish() {
        loadProfile(true)
    }
}
