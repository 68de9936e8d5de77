/*
 * Parcelable pair of a screen name and a returning destination code.
 */
package app.forceupgrade

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ForceUpgradeDestination(
    val screenName: String,
    val returningDestinationCode: Int
) : Parcelable
