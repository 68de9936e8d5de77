/*
 * A list element holding only a legal title. The Factory accepts a null model and yields a null
 * name, which CarouselPageViewHolder hides.
 */
package lanvolia

import app.solmerix.SolmeRixLegalData
import javax.inject.Inject
import app.list.PageElement

data class SolmeRixLegalTitlePageElement(val name: CharSequence?) : PageElement() {
    override fun toString() = "ICASolmeRixLegalTitlePageElement(name=$name)"

    class Factory @Inject constructor() {
        fun fromModel(model: SolmeRixLegalData?) = SolmeRixLegalTitlePageElement(model?.title)
    }
}
