/*
 * Implements Notifier by opening the lounge details screen: showNotification builds the
 * LoungeDetailsActivity intent for the lounge code and starts it from the caller's context.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import com.rallazo.app.ui.lounge_details.view.LoungeDetailsActivity
import platform.notify.Notifier
import javax.inject.Inject

class LoungeDetailsNavigator @Inject constructor() : Notifier {
    @dagger.Module
    interface LoungeDetailsNavigatorModule

    override fun showNotification(context: Context, loungeCode: String) {
        val intent: Intent = LoungeDetailsActivity.createIntent(context, loungeCode)
        context.startActivity(intent)
    }
}
