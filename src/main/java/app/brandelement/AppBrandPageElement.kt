/*
 * Page element holding an optional app logo resource and brand logo URL.
 */
package app.brandelement

import app.list.PageElement

data class AppBrandPageElement(
    val appLogo: Int? = null,
    val brandLogoUrl: String? = null
) : PageElement() {
    companion object
}
