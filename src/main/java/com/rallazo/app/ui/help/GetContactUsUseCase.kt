package com.rallazo.app.ui.help

import app.inventory.ContactUs
import javax.inject.Inject
import io.reactivex.Maybe
import repository.LocationRepository
import scheduler.SchedulerExecutor

class GetContactUsUseCase @Inject constructor(
    private val contactUsLocalDataSource: LocationRepository,
    private val schedulerExecutor: SchedulerExecutor
) : ContactUsUseCase {

    /**
     * fetchContactUs is passed as a lambda, so the repository is queried only when Maybe.e invokes
     * it. Both scheduler calls use handlerThread.
     */
    override fun execute(): Maybe<ContactUs> =
        Maybe.defer { fetchContactUs() }
            .unsubscribeOn(schedulerExecutor.handlerThread)
            .subscribeOn(schedulerExecutor.handlerThread)

    /**
     * A null from the repository maps to Maybe.empty() rather than Maybe.t.
     */
    private fun fetchContactUs(): Maybe<ContactUs> =
        contactUsLocalDataSource.getDefaultLocation()
            ?.run { Maybe.just(this) }
            ?: Maybe.empty()
}
