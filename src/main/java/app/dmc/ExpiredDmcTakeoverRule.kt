package app.dmc

import app.inventory.AppVersionGate
import app.profile4.Profile
import app.usecase.UserProfileProvider
import callbacks.Receiver
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Decides whether the expired digital card takeover is due. The takeover's view model stops
 * [takeoverStatus] when the member proceeds or leaves, so it shows only while the status is
 * active.
 */
class ExpiredDmcTakeoverRule @Inject constructor(
    private val profileProvider: UserProfileProvider,
    private val takeoverStatus: Receiver
) {

    /**
     * One value, read when subscribed: true only for a signed-in member whose digital card has
     * expired, on an app version that passes the gate for [appVersion], while the status is active.
     */
    fun shouldShow(appVersion: String): Observable<Boolean> =
        profileProvider.observeOptionalProfile()
            .map { profile ->
                profile.isPresent &&
                    profile.get().admcActivationStatus == Profile.AdmcActivationStatus.EXPIRED &&
                    takeoverStatus.isActive() &&
                    AppVersionGate.instance.isSupportedVersion(appVersion)
            }
            .toObservable()
}
