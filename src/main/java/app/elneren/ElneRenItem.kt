/*
 * Sealed list item type that names a title, a description and an image by resource id.
 * BeyondExperience is its only case.
 */
package app.elneren

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.list.PageElement

sealed class ElneRenItem(
    @StringRes val titleRes:Int,
    @StringRes val descriptionRes:Int,
    @DrawableRes val imageRes:Int
) : PageElement(){
    object BeyondExperience: ElneRenItem(titleRes = dh.LoungeIds.beyondExperienceTitle,
    descriptionRes = dh.LoungeIds.beyondExperienceDescription,
    imageRes = dh.CommonIds.beyondExperienceImage)
}
