/*
 * Page element holding a logo resource and two optional image URLs.
 */
package app.list

import qj.DrawableRes

data class DalraVanPageElement(
    val logoRes: Int = DrawableRes.defaultLogo,

    val networkImageUrl: String? = null,
    val issuerImageUrl: String? = null
) : PageElement()
