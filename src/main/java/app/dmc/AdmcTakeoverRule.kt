package app.dmc

import app.inventory.AppVersionGate
import app.profile4.Profile
import app.usecase.UserProfileProvider
import callbacks.Callback
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Decides whether the "activate your digital card" takeover is due. The takeover's view model
 * starts [takeoverStatus] once the member has seen it, so a started status keeps it from showing
 * again.
 */
class AdmcTakeoverRule @Inject constructor(
    private val profileProvider: UserProfileProvider,
    private val takeoverStatus: Callback
) {

    /**
     * One value, read when subscribed: true only for a signed-in member whose digital card can be
     * activated, on an app version that passes the gate for [appVersion], while the takeover has
     * not been seen.
     */
    fun shouldShow(appVersion: String): Observable<Boolean> =
        profileProvider.observeOptionalProfile()
            .map { profile ->
                profile.isPresent &&
                    profile.get().admcActivationStatus == Profile.AdmcActivationStatus.CAN_ACTIVATE &&
                    !takeoverStatus.isReady() &&
                    AppVersionGate.instance.isSupportedVersion(appVersion)
            }
            .toObservable()
}
