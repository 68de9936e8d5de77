/*
 * Assembles the duty free page: help and info text first, then the two shopping rows, whose home
 * delivery link depends on the configured brand and whose campaign parameters come from the global
 * product code. Each call builds fresh elements.
 */
package com.rallazo.app.ui.quarovan.details.dutyfree

import android.app.Application
import app.config4.Brand
import app.config4.EnvironmentConfig
import app.auth6.AppGlobalVariables
import app.list.PageElement
import app.list.decorate
import app.list.decorateAll
import presets.DefaultPresets
import javax.inject.Inject

class DutyFreePageElementsFactory @Inject constructor(
    context: Application,
    private val appGlobalVariables: AppGlobalVariables,
    private val appDetails: EnvironmentConfig
) {

    private val application = context

    /**
     * This when is an expression with no else branch, so a new Brand constant stops it compiling
     * until it gets a link.
     */
    private fun getAppLinkUrl(): String = when (appDetails.brand) {
        Brand.PP -> "https://connect.inflyter.com/links/Vp2n"
        Brand.LK -> "https://connect.inflyter.com/links/AZ6g"
        Brand.MCAE -> "https://connect.inflyter.com/links/CzsV"
    }

    private fun buildMarketplaceElements(): List<PageElement> {
        return createShoppingItems(
            application,
            appGlobalVariables.getProductCode(),
            getAppLinkUrl()
        ).decorateAll(DefaultPresets.scaledPreset)
    }

    private fun buildTextElements(): List<PageElement> {
        // Only the info element gets the default preset; the help element is left undecorated.
        return listOf(
            createHelpPageElement(application),
            createInfoPageElement(application).decorate(DefaultPresets.defaultPreset)
        )
    }

    /**
     * Creates a list of page elements
     */
    fun createPageElements(): List<PageElement> {
        return buildTextElements() + buildMarketplaceElements()
    }
}
