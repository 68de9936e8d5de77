/*
 * Builds the lounge URL from a base address picked by the configured environment, followed by a
 * lang query.
 */
package app.listener

import app.config4.EnvironmentConfig
import app.login.AppEnvironment

class LoungeUrlProvider(
    private val localeProvider: AppEnvironment,
    private val appDetails: EnvironmentConfig
) : UrlProvider {

    companion object { private const val BEYOND_LOUNGE_PATH = "?lang=%s"
    }

    override fun getUrl(): String {
        // The whole string, with its %s placeholder, is handed to translate.
        return localeProvider.translate(resolveBaseUrl() + BEYOND_LOUNGE_PATH)
    }

    /**
     * The when covers all three environments with no else, so any new environment value needs its
     * own branch here.
     */
    private fun resolveBaseUrl(): String = when (appDetails.environment) {
        EnvironmentConfig.Environment.PRODUCTION -> "https://api.prod.example/"
        EnvironmentConfig.Environment.UAT -> "https://api.uat.example/"
        EnvironmentConfig.Environment.INTE -> "https://api.inte.example/"
    }
}
