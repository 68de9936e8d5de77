package com.rallazo.app.ui.ica.inventorylist

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * A tap on an item of an inventory category list. The detail reads
 * "partner / position / item / category / location / price"; a missing value is written as "null".
 */
class InventoryItemClickEvent(
    private val partnerId: String?,
    private val positionInList: Int,
    private val inventoryName: String?,
    private val categoryName: String?,
    private val locationName: String?,
    private val price: String?,
) : AnalyticsEvent() {

    override fun eventName(): String = "inventory_item_clicked"

    override fun eventDetail(): String =
        "$partnerId / $positionInList / $inventoryName / $categoryName / $locationName / $price"

    override fun category(): String = EventName.CAROUSEL.label
}
