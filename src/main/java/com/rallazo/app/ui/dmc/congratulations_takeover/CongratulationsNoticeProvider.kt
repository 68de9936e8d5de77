/*
 * Supplies the content of the congratulations takeover notice from app resources.
 */
package com.rallazo.app.ui.dmc.congratulations_takeover

import android.app.Application
import com.rallazo3.R
import javax.inject.Inject
import app.config.ConfigSource
import app.config.NoticeUiModel

/**
 * Notice provider for a Congratulations admc takeover
 */
class CongratulationsNoticeProvider @Inject constructor(private val context: Application) : ConfigSource {
    /**
     * Strings are read from the Application on each call, so a new model is built every time, with
     * the toolbar back control turned off.
     */
    override fun getConfig(): NoticeUiModel {
            return NoticeUiModel(
                header = context.getString(R.string.congratulations_admc_takeover_title),
                content = context.getString(R.string.congratulations_admc_takeover_description),
                buttonText = context.getString(R.string.congratulations_admc_takeover_button),
                drawableRes = R.drawable.congratulations_takeover,
                shouldShowBackInToolbar = false
            )
        }
}
