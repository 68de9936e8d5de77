/*
 * Holds empty-state content as resource ids; a null infoTextId hides the info line.
 */
package app.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class EmptyStatePageElement(
    @StringRes val titleTextId: Int,
    @StringRes val infoTextId: Int? = null,
    @DrawableRes val emptyStateLogo: Int
) : PageElement()
