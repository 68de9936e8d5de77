/*
 * Holds a section's title, subtitle and logo, each optional and null by default.
 */
package app.homepage

import app.list.PageElement
import app.list.TextPageElement2

data class ICAHomepageTitlePageElement(
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val logo: TextPageElement2? = null
) : PageElement()
