/*
 * Returns a one-item list holding SingletonInstance.INSTANCE, whatever data is passed in.
 */
package app.inventory.ui

import app.list.PageElement
import javax.inject.Inject

class DefaultPageElementProvider @Inject constructor() : PageElementSource {

    override fun createPageElements(data: PageElementSource.Data): List<PageElement> =
        listOf(SingletonInstance.INSTANCE)
}
