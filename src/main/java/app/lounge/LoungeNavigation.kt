package app.lounge

import android.content.Context

/**
 * Opens a lounge's details screen.
 */
interface LoungeNavigation {
    fun showLoungeDetails(context: Context, loungeId: String)
}
