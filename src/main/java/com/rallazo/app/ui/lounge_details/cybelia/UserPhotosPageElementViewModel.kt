package com.rallazo.app.ui.lounge_details.cybelia

import analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import app.lounge.LoungeDetailsLoader
import scheduler.SchedulerExecutor
import api.service.EventListener
import app.login.UserDetailsLoader
import viewmodel.BaseViewModel
import javax.inject.Inject

/**
 * Holds the lounge and user loaders, the scheduler and both trackers for the user photos page
 * element, all supplied by constructor injection.
 */
class UserPhotosPageElementViewModel @Inject constructor(
    private val getExtraLoungeImagesUseCase: UserDetailsLoader,
    private val loungeDetailsDataFacade: LoungeDetailsLoader,
    private val stateFactory: UserImagesDependency,
    private val schedulerExecutor: SchedulerExecutor,
    private val analytics: EventTracker,
    private val cybeliaService: EventListener
) : BaseViewModel() {

    private var events = MutableLiveData<Any>()
}
