/*
 * Wraps a row item as a clickable list element, exposing the item, its texts and two drawable ids
 * through the ActionPageElement getters. Equality and hashing cover the model and the value of
 * every getter, so two elements built from equal items with the same texts and icons compare
 * equal.
 */
package app.travel.details

import app.list.ActionPageElement

class TravelServiceDetailsRowItemPageElement(
    val model: TravelServiceDetailsRowItem,
    private val titleText: CharSequence? = null,
    private val subtitleText: CharSequence? = null,
    private val startDrawableRes: Int? = null,
    private val endDrawableRes: Int? = null
) : ActionPageElement() {

    override fun getTitle(): CharSequence?  = titleText

    override fun getSubtitle(): CharSequence?  = subtitleText

    /**
     * Returns the start drawable id, not a string resource; toString labels it startDrawableRes.
     */
    override fun getTitleRes(): Int? = startDrawableRes

    /**
     * Returns the end drawable id; toString labels it endDrawableRes.
     */
    override fun getIconRes(): Int? = endDrawableRes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelServiceDetailsRowItemPageElement) return false
        if (model != other.model) return false
        if (getTitle() != other.getTitle()) return false
        if (getSubtitle() != other.getSubtitle()) return false
        if (getTitleRes() != other.getTitleRes()) return false
        if (getIconRes() != other.getIconRes()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = model.hashCode()
        // Each step multiplies by 31 and adds a null-safe hash, with null counting as 0, so the
        // hash covers the same values that equals compares.
        result = 31 * result + (getTitle()?.hashCode() ?: 0)
        result = 31 * result + (getSubtitle()?.hashCode() ?: 0)
        result = 31 * result + (getTitleRes()?.hashCode() ?: 0)
        result = 31 * result + (getIconRes()?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TravelServiceDetailsRowItemPageElement(model=$model, title=${getTitle()}, subtitle=${getSubtitle()}, " +
                "startDrawableRes=${getTitleRes()}, endDrawableRes=${getIconRes()})"
    }
}
