/*
 * A list action element for a legal link. Only the subtitle shows name; the title and title
 * resource are null, the icon is LegalLinkLayouts.legalLink and the element is always active.
 * Factory copies a LegalLink's text and url.
 */
package lanvolia

import app.inventory.navigation.LegalLinkLayouts
import app.solmerix.LegalLink
import javax.inject.Inject
import app.list.ActionPageElement

data class SolmeRixLegalLinkPageElement(val name: CharSequence?,
                                    val url: CharSequence?)
    : ActionPageElement() {

    override fun getTitleRes(): Int? = absoluteTitleRes

    override fun getIconRes(): Int? = LegalLinkLayouts.legalLink

    override fun getTitle(): CharSequence? = absoluteTitle

    override fun getSubtitle(): CharSequence? = absoluteSubtitle

    /**
     * Kotlin types this as Nothing?, so getTitle always returns null.
     */
    private val absoluteTitle = null

    private val absoluteSubtitle = name

    private val absoluteTitleRes = null

    override fun isActive() = true

    override fun toString() = "ICASolmeRixLegalLinkPageElement(name=$name, url=$url)"

    class Factory @Inject constructor() {
        fun create(model: LegalLink) = SolmeRixLegalLinkPageElement(model.text, model.url)
    }
}
