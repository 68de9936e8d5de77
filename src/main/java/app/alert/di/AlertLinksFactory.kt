package app.alert.di

import app.weblinks.BaseWebLinks
import javax.inject.Inject

/**
 * The web page that the migration alert's "find out more" button opens.
 */
class AlertLinksFactory @Inject constructor(
    private val webLinks: BaseWebLinks
) {
    fun moreInformation(): String = webLinks.main()
}
