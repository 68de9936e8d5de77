/*
 * Builds a fixed set of four string analytics parameters from the injected profile, locale and
 * environment sources. Each call reads those sources again, so the values follow the current login
 * state and configuration, and nothing is cached.
 */
package analytics.params

import app.config4.Brand
import app.config4.EnvironmentConfig
import app.time.LabeledItem
import app.usecase.UserProfileProvider
import javax.inject.Inject

class AnalyticsParamsProvider @Inject constructor(
    private val fetchProfileUseCase: UserProfileProvider,
    private val localeProvider: LabeledItem,
    private val appDetails: EnvironmentConfig
) : ProfileProvider {
    private companion object {
        private const val PARAM_CLIENT_APPLICATION = "client_application"
        private const val PARAM_LOGGED_IN = "logged_in"
        private const val PARAM_LANGUAGE = "language"
        private const val PARAM_APP_VERSION = "app_version"
    }

    override fun getAnalyticsParams(): Map<String, String> {
        return mapOf(
            PARAM_CLIENT_APPLICATION to getClientApplication(),
            PARAM_LOGGED_IN to isLoggedIn().toString(),
            PARAM_LANGUAGE to localeProvider.getTitle(),
            PARAM_APP_VERSION to getAppVersion()
        )
    }

    private fun getClientApplication(): String {
        // The when has no else branch, so adding a Brand value stops compilation until it is given
        // a label here.
        return when (appDetails.getBrand()) {
            Brand.PP -> "PP_AND"
            Brand.LK -> "LK_AND"
            Brand.MCAE -> "MCAE_AND"
        }
    }

    /**
     * Missing version text becomes an empty string, so the map holds no nulls.
     */
    private fun getAppVersion(): String = appDetails.getRegion().versionText ?: ""

    private fun isLoggedIn(): Boolean {
        return fetchProfileUseCase.getProfile() != null
    }
}
