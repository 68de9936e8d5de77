/*
 * Turns each account-tab link into a screen started from the activity passed in, so the new screen
 * opens on top of that activity. Three links open the in-app web view, with a title read from
 * string resources and a URL from the injected BaseWebLinks. The other five build an intent with
 * the target screen's own factory and start it.
 */
package app.account

import androidx.fragment.app.FragmentActivity
import app.weblinks.BaseWebLinks
import com.rallazo.app.ui.confirm_credentials.ConfirmCredentialsActivity
import com.rallazo.app.ui.login.view.LoginActivity
import com.rallazo.app.ui.marketing_preferences.view.MarketingPreferencesActivity
import com.rallazo.app.ui.profile_details.view.ProfileDetailsActivity
import com.rallazo.app.ui.visithistory.VisitHistoryActivity
import com.rallazo.app.ui.webview.startWebView
import com.rallazo3.R
import javax.inject.Inject

/**
 * The account tab's links: the legal pages open in the web view at the brand's links, the rest
 * start their screens.
 */
class AccountScreenNavigator @Inject constructor(
    private val webLinks: BaseWebLinks
) : AccountNavigator {

    /**
     * Titles are read through the activity on each call, so they follow its current resources and
     * locale.
     */
    override fun openTermsOfUse(activity: FragmentActivity) =
        activity.startWebView(activity.getString(R.string.account_terms_of_use), webLinks.termsOfUse())

    override fun openPrivacyPolicy(activity: FragmentActivity) =
        activity.startWebView(activity.getString(R.string.webview_privacy_policy), webLinks.privacyNotice())

    override fun openConditionsOfUse(activity: FragmentActivity) =
        activity.startWebView(activity.getString(R.string.account_conditions_of_use), webLinks.conditionsOfUse())

    override fun openMarketingPreferences(activity: FragmentActivity) =
        activity.startActivity(MarketingPreferencesActivity.createIntent(activity))

    override fun openVisitHistory(activity: FragmentActivity) =
        activity.startActivity(VisitHistoryActivity.createIntent(activity))

    override fun openProfileDetails(activity: FragmentActivity) =
        activity.startActivity(ProfileDetailsActivity.createIntent(activity))

    /**
     * LoginActivity's intent comes from newIntent; the other screens use createIntent.
     */
    override fun openLogin(activity: FragmentActivity) =
        activity.startActivity(LoginActivity.newIntent(activity))

    override fun openConfirmCredentials(activity: FragmentActivity) =
        activity.startActivity(ConfirmCredentialsActivity.createIntent(activity))
}
