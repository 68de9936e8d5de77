package androidx.appcompat.widget

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/**
 * Makes this toolbar the support action bar of the activity that hosts it. A toolbar outside an
 * AppCompatActivity is left as it is.
 */
fun Toolbar.setAsSupportActionBar() {
    var host: Context? = context
    while (host is ContextWrapper && host !is AppCompatActivity) {
        host = host.baseContext
    }
    (host as? AppCompatActivity)?.setSupportActionBar(this)
}
