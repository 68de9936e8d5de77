/*
 * Defines workspace list elements that carry title, description, dimension and image resource IDs;
 * WorkspacesExperience is the only subtype here.
 */
package app.workspaces2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.list.PageElement
import workspaces.R

sealed class WorkspaceItem constructor(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes private val dimensionRes: Int,
    @DrawableRes val imageRes: Int
) : PageElement() {

    /**
     * Its dimension resource is the same string resource as its title.
     */
    object WorkspacesExperience : WorkspaceItem(
        R.string.workspaces_experience_title,
        R.string.workspaces_experience_description,
        R.string.workspaces_experience_title,
        R.drawable.workspaces_experience_image
    )
}
