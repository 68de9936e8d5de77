/*
 * Assembles the ordered rows of the account menu from the signed-in profile, the auth token and
 * several feature switches. Member rows, visit history and the biometrics switch appear only when
 * a profile is given. The three general rows, the profile status row and the trailing region
 * caption are always present. Switch rows pair a message model with an action model that carries
 * the current on or off state. Most rows get roundedPreset; the member footer and the region
 * caption do not.
 */
package app.account

import android.app.Application
import app.auth3.BiometricsAvailabilityDetector
import app.config4.EnvironmentConfig
import app.list.PageElement
import app.list.SwitchRowItemPageElement
import app.list.TextPageElement
import app.list.decorate
import app.list.textPageElement
import app.newfeatures.FeatureToggle
import app.profile4.AuthToken
import app.profile4.Profile
import app.version.Switchable
import javax.inject.Inject
import notice.model.NoticeActionModel
import notice.model.NoticeMessageModel
import presets.roundedPreset
import design.ColorIds
import design.DimenRes
import design.StringRes
import design.Style

class EntitlementMenuFactory @Inject constructor(
    private val application: Application,
    private val biometricsAvailabilityDetector: BiometricsAvailabilityDetector,
    private val appDetails: EnvironmentConfig,
    private val newFeaturesManager: FeatureToggle,
    private val newDesignStateSaver: Switchable
) {

    private fun newFeaturesItem(): PageElement = SwitchRowItemPageElement(
        NoticeMessageModel.NewFeatures(application),
        NoticeActionModel.NewFeaturesState(newFeaturesManager.isEnabled)
    )

    private fun biometricsItem(): PageElement = SwitchRowItemPageElement(
        NoticeMessageModel.Biometrics(application),
        NoticeActionModel.BiometricsState((biometricsAvailabilityDetector.isEnabled()))
    )

    private fun newDesignItem(): PageElement = SwitchRowItemPageElement(
        NoticeMessageModel.NewDesign(application),
        NoticeActionModel.NewDesignState(newDesignStateSaver.isReady)
    )

    /**
     * The profile status row is rounded only when a profile exists; without one it is added
     * undecorated.
     */
    private fun profileItem(profile: Profile?): PageElement {
        val item: PageElement = NoticeMessageModel.ProfileStatus(application)
        profile?.let {
            return item.decorate(roundedPreset)
        }
        return item
    }

    /**
     * Example: with no profile, no token and both feature checks false, the list holds just the
     * three general rows, the plain profile status row and the region caption, five entries in
     * all.
     */
    fun buildMenuItems(profile: Profile?, authToken: AuthToken?): MutableList<PageElement> {
        val list = mutableListOf<PageElement>()
        if (profile != null) {
            list += NoticeMessageModel.MemberLeading(application).decorate(roundedPreset)
        }
        if(profile!=null && profile.isEligibleToSeeVisitHistory){
            list += NoticeMessageModel.VisitHistory(application).decorate(roundedPreset)
        }
        // The new design row is shown by isEnabled on its switch holder, while its toggle state
        // comes from isReady; the new features row uses the same two properties the other way
        // round.
        if (newDesignStateSaver.isEnabled) {
            list += newDesignItem().decorate(roundedPreset)
        }
        if (newFeaturesManager.isReady) {
            list += newFeaturesItem().decorate(roundedPreset)
        }
        // Biometrics needs a profile, a token and a positive availability check; its switch state
        // is isEnabled from the same detector.
        if (profile != null && authToken != null && biometricsAvailabilityDetector.isAvailable()) {
            list += biometricsItem().decorate(roundedPreset)
        }
        list += NoticeMessageModel.GeneralLeading(application).decorate(roundedPreset)
        list += NoticeMessageModel.GeneralMiddle(application).decorate(roundedPreset)
        list += NoticeMessageModel.GeneralTrailing(application).decorate(roundedPreset)
        list += profileItem(profile)
        if (profile != null) {
            list += NoticeMessageModel.MemberTrailing(application).decorate(roundedPreset)
            list += NoticeMessageModel.MemberFooter(application)
        }
        list += regionTextElement()
        return list
    }

    private fun regionTextElement(): TextPageElement {
        return textPageElement(application) {
                // The caption reads the region label, a space, then the region's versionText.
                setText(application.getString(StringRes.region) + " " + appDetails.region.versionText)
                addDecorator {
                    it.setTextAppearance(Style.caption)
                    it.setTextColor(application.getColor(ColorIds.textSecondary))
                    // Zeroes clear any start, top, end and bottom drawables the text element may
                    // carry, and alpha 0.7 dims the caption further.
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    it.alpha = 0.7f
                    with(application.resources) {
                        it.setPadding(
                            getDimensionPixelOffset(DimenRes.paddingStart),
                            getDimensionPixelOffset(DimenRes.paddingTop),
                            getDimensionPixelOffset(DimenRes.paddingEnd),
                            getDimensionPixelOffset(DimenRes.paddingBottom)
                        )
                    }
                }
            }
    }

    companion object {
    }
}
