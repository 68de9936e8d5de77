package app.account

import androidx.fragment.app.FragmentActivity

/**
 * Opens the screens the account tab links to, each started from the given activity.
 */
interface AccountNavigator {
    fun openTermsOfUse(activity: FragmentActivity)

    fun openPrivacyPolicy(activity: FragmentActivity)

    fun openMarketingPreferences(activity: FragmentActivity)

    fun openVisitHistory(activity: FragmentActivity)

    fun openConditionsOfUse(activity: FragmentActivity)

    fun openProfileDetails(activity: FragmentActivity)

    fun openLogin(activity: FragmentActivity)

    fun openConfirmCredentials(activity: FragmentActivity)
}
