package com.rallazo.feature.checkin

import app.list.PageElement

/**
 * A view object representing costs information
 *
 * @see CheckInInfoViewHolder
 */
data class CheckInInfoRow(
    val totalCost: CharSequence,
    val memberCost: CharSequence?,
    val guestCost: CharSequence?
) : PageElement()
