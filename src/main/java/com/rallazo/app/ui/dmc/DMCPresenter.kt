package com.rallazo.app.ui.dmc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.livedata.Event
import app.profile4.Profile
import app.ui2.BasePresenter
import app.usecase.UserProfileProvider
import app.version.DateUtils
import com.rallazo.app.analytics.events.AnalyticsEvent
import com.rallazo.domain.analytics.Analytics
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject
import scheduler.SchedulerExecutor

/**
 * The older card screen's presenter (DMCFragment): reads the stored profile, as DMCViewModel does,
 * into one [DMCUpdate] a subscription. A card that can be activated asks for the scan tutorial
 * first, an expired one for a new scan; either is sent once a load, as an [Action].
 */
class DMCPresenter @Inject constructor(
    private val userProfileProvider: UserProfileProvider,
    private val schedulerExecutor: SchedulerExecutor
) : BasePresenter<BasePresenter.View2>() {

    enum class Action { START_CARD_SCAN, START_SCAN_TUTORIAL }

    private val actions = MutableLiveData<Event<Action>>()

    fun getActions(): LiveData<Event<Action>> = actions

    /** Loads the profile on each subscription; no profile stored gives no update. */
    fun getUpdates(): Observable<DMCUpdate> =
        userProfileProvider.execute()
            .filter { it.isPresent }
            .map { it.get() }
            .subscribeOn(schedulerExecutor.background())
            .observeOn(schedulerExecutor.mainThread())
            .doOnSuccess { profile -> actionFor(profile)?.let { actions.value = Event(it) } }
            .map { toUpdate(it) }
            .toObservable()

    fun trackEvent(event: AnalyticsEvent) {
        Analytics.track(event)
    }

    private fun actionFor(profile: Profile): Action? = when (profile.admcActivationStatus) {
        Profile.AdmcActivationStatus.CAN_ACTIVATE -> Action.START_SCAN_TUTORIAL
        Profile.AdmcActivationStatus.EXPIRED -> Action.START_CARD_SCAN
        else -> null
    }

    private fun toUpdate(profile: Profile): DMCUpdate {
        val expired = profile.hasInvalidExpiryDate()
        val barcode = profile.dmcBarcode.orEmpty()
        val details = DMCDetails(
            memberName = profile.fullName,
            memberNumber = profile.membershipNumber.orEmpty(),
            qrCode = barcode,
            expiryDate = formatDate(profile.membershipExpiryDate),
            creationDate = formatDate(profile.membershipCreationDate),
            isExpired = expired || barcode.isBlank()
        )
        return DMCUpdate(expired, details)
    }

    private fun formatDate(isoDate: String?): String =
        if (isoDate.isNullOrBlank()) "" else DateUtils.reformat(isoDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", Locale.ENGLISH)
}
