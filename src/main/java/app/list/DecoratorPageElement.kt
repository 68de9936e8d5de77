/*
 * Pairs a page element with a decorator value of any non-null type.
 */
package app.list

data class DecoratorPageElement<out D : Any>(
    val target: PageElement,
    val decorator: D
) : PageElement()
