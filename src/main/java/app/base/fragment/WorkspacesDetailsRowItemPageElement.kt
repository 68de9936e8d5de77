/*
 * A clickable page element that wraps a row model and reports its text and drawables through the
 * ActionPageElement getters.
 */
package app.base.fragment

import androidx.annotation.DrawableRes
import app.list.ActionPageElement

data class WorkspacesDetailsRowItemPageElement(
    val model: WorkspacesDetailsRowItem,
    private val title: CharSequence? = null,
    private val subtitle: CharSequence? = null,
    @get:DrawableRes
    val startDrawableRes: Int? = null,
    @get:DrawableRes
    val endDrawableRes: Int? = null
) : ActionPageElement() {
    override fun getTitle(): CharSequence? = title

    override fun getSubtitle(): CharSequence? = subtitle

    /**
     * getTitleRes returns the start drawable id and getIconRes the end drawable id, so each is
     * null unless that drawable was set.
     */
    override fun getTitleRes(): Int? = startDrawableRes

    override fun getIconRes(): Int? = endDrawableRes
}
