package com.rallazo.app.ui.dmc.expired_takeover

import android.app.Application
import com.rallazo3.R
import javax.inject.Inject
import app.config.ConfigSource
import app.config.NoticeUiModel

/**
 * Provides Texts and Media for the Expired DMC view
 *
 * @param context [Application]
 */
class ExpiredDmcNoticeProvider @Inject constructor(
    context: Application
) : ConfigSource {

    /**
     * Holds the Application, so the provider keeps no reference to a screen.
     */
    private val application: Application = context

    /**
     * Fetch the details from the [context]
     *
     * @return [NoticeUiModel]
     */
    override fun getConfig(): NoticeUiModel {
        // Strings are resolved on each call to getConfig instead of being stored.
        val title = application.getString(R.string.expired_dmc_takeover_title)
        val description = application.getString(R.string.expired_dmc_takeover_description)
        val btnText = application.getString(R.string.expired_dmc_takeover_button)

        return NoticeUiModel(
            title,
            description,
            btnText,
            R.drawable.takeover_expired_dmc,
            true)
    }
}
