package com.rallazo.app.ui.help

import app.inventory.ContactUs
import javax.inject.Inject
import pn.j_2
import repository.LocationRepository
import scheduler.SchedulerExecutor

class GetContactUsUseCase @Inject constructor(
    private val contactUsLocalDataSource: LocationRepository,
    private val schedulerExecutor: SchedulerExecutor
) : ContactUsUseCase {

    /**
     * fetchContactUs is passed as a lambda, so the repository is queried only when j_2.e invokes
     * it. Both scheduler calls use handlerThread.
     */
    override fun execute(): j_2<ContactUs> =
        j_2.e { fetchContactUs() }
            .J(schedulerExecutor.handlerThread)
            .D(schedulerExecutor.handlerThread)

    /**
     * A null from the repository maps to j_2.k() rather than j_2.t.
     */
    private fun fetchContactUs(): j_2<ContactUs> =
        contactUsLocalDataSource.getContactUs()
            ?.run { j_2.t(this) }
            ?: j_2.k()
}
