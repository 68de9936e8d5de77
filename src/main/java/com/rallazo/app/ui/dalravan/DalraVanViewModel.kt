package com.rallazo.app.ui.dalravan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.inventory.DalraVanImages
import app.productdetails.ProductDetailsRepository
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import logging.Logger
import scheduler.SchedulerExecutor
import viewmodel.BaseViewModel

/**
 * The co-branding images of the member's product: the cached ones first, then the ones fetched
 * from the API.
 */
class DalraVanViewModel @Inject constructor(
    private val productDetailsRepository: ProductDetailsRepository,
    private val schedulerExecutor: SchedulerExecutor
) : BaseViewModel() {

    private val dalraVanImages = MutableLiveData<DalraVanImages>()

    fun dalraVan(): LiveData<DalraVanImages> = dalraVanImages

    /**
     * Each emission replaces the images; a failure is logged and the last images stay.
     */
    fun loadDalraVan() {
        addDisposable(
            productDetailsRepository.getCachedProductDetails()
                .subscribeOn(schedulerExecutor.background)
                .observeOn(schedulerExecutor.foreground)
                .subscribeBy(
                    onError = { error -> Logger.logError("Failed to retrieve DalraVan", error) },
                    onNext = { images -> dalraVanImages.value = images }
                )
        )
    }
}
