/*
 * Opens WelcomeActivity from any given Context when invoked.
 */
package com.rallazo.app.ui.welcome.view

import android.content.Context
import android.content.Intent

class WelcomeLauncher : ContextCallback {
    override fun invoke(context: Context) {
        context.startActivity(Intent(context, WelcomeActivity::class.java))
    }
}
