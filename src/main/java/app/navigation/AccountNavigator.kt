/*
 * Implements account navigation. Every method except the privacy policy one builds a Destination
 * and passes it to openPage, which launches it from the given activity. The privacy policy is
 * handed to PrivacyPolicyClickAction together with the web links and the analytics tracker.
 */
package app.navigation

import androidx.fragment.app.FragmentActivity
import analytics.EventTracker
import app.weblinks.BaseWebLinks
import com.rallazo.app.ui.account.view.PrivacyPolicyClickAction
import javax.inject.Inject

class AccountNavigator @Inject constructor(
    private val webLinkProvider: BaseWebLinks,
    private val analytics: EventTracker
) : app.account.AccountNavigator {
    /**
     * Nested Dagger module interface with no bindings declared.
     */
    @dagger.Module
    interface AccountNavigatorModule

    override fun openTermsOfUse(activity: FragmentActivity) =
        openPage(Destination.termsOfUse(webLinkProvider), activity)

    /**
     * This is the only method that skips openPage, and the only one that passes the analytics
     * tracker on.
     */
    override fun openPrivacyPolicy(activity: FragmentActivity) =
        PrivacyPolicyClickAction(activity, webLinkProvider, analytics).runPrivacyAction()

    override fun openMarketingPreferences(activity: FragmentActivity) =
        openPage(Destination.marketingPreferences(), activity)

    override fun openVisitHistory(activity: FragmentActivity) =
        openPage(Destination.visitHistory(), activity)

    override fun openConditionsOfUse(activity: FragmentActivity) =
        openPage(Destination.conditionsOfUse(webLinkProvider), activity)

    override fun openProfileDetails(activity: FragmentActivity) =
        openPage(Destination.profileDetails(), activity)

    override fun openLogin(activity: FragmentActivity) =
        openPage(Destination.login(), activity)

    override fun openConfirmCredentials(activity: FragmentActivity) =
        openPage(Destination.confirmCredentials(), activity)

    /**
     * Single launch point for the Destination-based methods; the caller's activity is the context
     * each Destination launches from.
     */
    private fun openPage(page: Destination, from: FragmentActivity) {
        page.launch(from)
    }
}
