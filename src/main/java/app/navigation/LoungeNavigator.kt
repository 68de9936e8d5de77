/*
 * Implements LoungeNavigation by starting LoungeDetailsActivity for the given lounge id from the
 * caller's context; the nested Dagger module interface declares no bindings.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.lounge.LoungeNavigation
import com.rallazo.app.ui.lounge_details.view.LoungeDetailsActivity
import javax.inject.Inject

class LoungeNavigator @Inject constructor() : LoungeNavigation {
    @dagger.Module
    interface LoungeNavigatorModule

    override fun showLoungeDetails(context: Context, loungeId: String) {
        val intent: Intent = LoungeDetailsActivity.createIntent(context, loungeId)
        context.startActivity(intent)
    }
}
