/*
 * Pairs a row's action element with its switch's checkable state.
 */
package app.list

data class SwitchRowItemPageElement(val rowItemPageElement: ActionPageElement, val switchPageElement: CheckablePageElement) : PageElement()
