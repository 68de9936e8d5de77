/*
 * Holds what one two-headings row shows: two optional texts and an optional drawable resource id
 * for the logo.
 */
package com.rallazo.feature.diners.presentation.diners_hub

import app.list.PageElement

data class TwoHeadingsOneImagePageElement(
    val heading: CharSequence?,
    val subheading: CharSequence?,
    val logo: Int?,
) : PageElement()
