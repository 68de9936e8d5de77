package app.base.fragment

import androidx.annotation.DrawableRes
import app.list.ActionPageElement

/**
 * Equality includes model, so rows with equal titles but different items are not equal.
 */
data class WorkspacesDetailsRowItemPageElement(
    val model: WorkspacesDetailsRowItem,
    override val title: CharSequence? = null,
    override val subtitle: CharSequence? = null,
    @get:DrawableRes
    override val startDrawableRes: Int? = null,
    @get:DrawableRes
    override val endDrawableRes: Int? = null
) : ActionPageElement()
