/*
 * Maps a row model to a page element titled with the row's title, with start and end drawables set
 * and no subtitle.
 */
package app.base.fragment

import com.rallazo.app.base.R
import app.list.ActionPageElement

fun WorkspacesDetailsRowItem.toPageElement(): ActionPageElement {
    return WorkspacesDetailsRowItemPageElement(
        model = this,
        title = this.title,
        startDrawableRes = R.drawable.lounge_ic_call,
        endDrawableRes = R.drawable.lounge_ic_chevron_right_orange
    )
}
