/*
 * Builds the ordered element list for the find-a-workspace screen: a disclaimer page, then a help
 * page and the details items, with the default preset applied to the last two.
 */
package com.rallazo.app.workspaces.ui.details.findaworkspace

import android.app.Application
import app.list.PageElement
import app.list.decorate
import app.list.decorateAll
import presets.DefaultPresets.defaultPreset
import javax.inject.Inject

class FindAWorkspacePageElementsFactory @Inject constructor(
    private val application: Application
) {

    private fun buildPrimaryElements(): List<PageElement> {
        return listOf(
            createDisclaimerPage(application),
            createHelpPage(application).decorate(
                defaultPreset
            )
        )
    }

    private fun buildSecondaryElements(): List<PageElement> {
        return buildDetailsItems(application).decorateAll(defaultPreset)
    }

    fun createElements(): List<PageElement> {
        // The disclaimer and help pages always come before the details items.
        return buildPrimaryElements() + buildSecondaryElements()
    }
}
