package com.rallazo.app.ui.lounge_details.cybelia

import analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import app.lounge.LoungeDetailsLoader
import scheduler.SchedulerExecutor
import api.service.EventListener
import app.inventory.UserGeneratedImage
import images.ImagesService
import viewmodel.BaseViewModel
import javax.inject.Inject

/**
 * Holds the photo stream source, the lounge loader, the scheduler and both trackers for the user
 * photos page element, all supplied by constructor injection.
 */
class UserPhotosPageElementViewModel @Inject constructor(
    private val getExtraLoungeImagesUseCase: ImagesService,
    private val loungeDetailsDataFacade: LoungeDetailsLoader,
    private val stateFactory: UserImagesDependency,
    private val schedulerExecutor: SchedulerExecutor,
    private val analytics: EventTracker,
    private val cybeliaService: EventListener
) : BaseViewModel() {

    private var events = MutableLiveData<Any>()

    /** The lounge's visitor photos; empty when its stream has none or cannot be had. */
    val photos = MutableLiveData<List<UserGeneratedImage>>()

    fun loadPhotos(loungeCode: String) {
        addDisposable(getExtraLoungeImagesUseCase.streamImages(loungeCode)
            .subscribeOn(schedulerExecutor.io())
            .observeOn(schedulerExecutor.mainThread())
            .subscribe({ photos.value = it }, { photos.value = emptyList() }))
    }
}
