/*
 * Builds the single page elements of the duty free screen: two styled text blocks for help and
 * information, and two action rows for airport collection and home delivery that each open a web
 * page under a shared title. Each builder reads its strings from the given context, and the caller
 * decides their order and decoration.
 */
package com.rallazo.app.ui.quarovan.details.dutyfree

import android.app.Application
import android.content.Context
import com.rallazo.app.R
import app.list.ActionPageElement
import app.list.TextPageElement
import app.list.textPageElement
import app.travel.details.TravelServiceDetailsRowItem
import app.travel.details.toPageElement

/**
 * Creates [TextPageElement] for displaying information about Duty Free
 */
fun createInfoPageElement(
    context: Context
) = textPageElement(context) {
    text = context.getString(R.string.duty_free_details_info)

    setTextColor(R.color.duty_free_text_color)
    setTextAppearance(R.style.duty_free_info_text)
    margins {
        start(R.dimen.margin_standard)
        end(R.dimen.margin_standard)
        bottom(R.dimen.margin_large)
    }
}

/**
 * Creates a list of [ActionPageElement] that represent shopping data
 */
fun createShoppingItems(
    context: Application,
    productCode: String,
    homeDeliveryUrl: String
): List<ActionPageElement> {

    // The product code keeps its case in the campaign parameter and is lowercased for the source
    // parameter, so a code "AB" gives campaign AB001 and source abapp.
    val brandCode = productCode.lowercase()
    val marketPlaceUrl =
        "https://marketplace.inflyter.com/?utm_campaign=${productCode}001&utm_medium=tile1&utm_source=${brandCode}app"

    val webTitle = context.getString(R.string.duty_free_shopping_webview_title)

    // Both rows pass the same web title and the same analytics string and differ only in label,
    // link, icon and disclaimer.
    val airport = TravelServiceDetailsRowItem(
        context.getString(R.string.duty_free_details_airport_collection),
        marketPlaceUrl,
        webTitle,
        context.getString(R.string.duty_free_details_analytics),
        R.drawable.ic_duty_free_airport,
        context.getString(R.string.duty_free_details_disclaimer_airport)
    )

    val homeDelivery = TravelServiceDetailsRowItem(
        context.getString(R.string.duty_free_details_home_delivery),
        homeDeliveryUrl,
        webTitle,
        context.getString(R.string.duty_free_details_analytics),
        R.drawable.ic_duty_free_home_delivery,
        context.getString(R.string.duty_free_details_disclaimer_home_delivery)
    )

    // The list order sets the display order, with airport collection before home delivery.
    return listOf(airport, homeDelivery).map {
        toPageElement(it)
    }
}

/**
 * Creates [TextPageElement] to display the help text
 */
fun createHelpPageElement(
    context: Context
) = textPageElement(context) {
    text = context.getString(R.string.duty_free_details_help)
    setTextColor(R.color.duty_free_text_color)
    setTextAppearance(R.style.duty_free_help_text)
    margins {
        start(R.dimen.margin_standard)
        end(R.dimen.margin_standard)
        top(R.dimen.margin_small)
        bottom(R.dimen.margin_small)
    }
}
