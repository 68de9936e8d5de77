/*
 * Supplies a fixed page element list that ignores the given data and always holds just
 * UserImagesSingleton.INSTANCE.
 */
package app.inventory.ui

import app.list.PageElement
import com.rallazo.app.ui.lounge_details.cybelia.UserImagesSingleton
import javax.inject.Inject

class CybeliaPageElementProvider @Inject constructor() : PageElementSource {

    override fun createPageElements(data: PageElementSource.Data): List<PageElement> =
        listOf(UserImagesSingleton.INSTANCE)
}
