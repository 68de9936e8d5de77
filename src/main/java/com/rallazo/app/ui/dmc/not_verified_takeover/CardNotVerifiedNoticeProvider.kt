package com.rallazo.app.ui.dmc.not_verified_takeover

import android.app.Application
import com.rallazo3.R
import javax.inject.Inject
import app.config.ConfigSource
import app.config.NoticeUiModel

/**
 * Provides Texts and Media for the DMC not verified take over view
 *
 * @param context [Application]
 */
class CardNotVerifiedNoticeProvider @Inject constructor(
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
        val title = application.getString(R.string.card_not_verified_admc_takeover_title)
        val description = application.getString(R.string.card_not_verified_admc_takeover_description)
        // Uses the shared OK label instead of a string specific to this screen.
        val btnText = application.getString(R.string.button_ok)

        return NoticeUiModel(title,
                             description,
                             btnText,
                             R.drawable.card_not_verified,
                             false)
    }
}
