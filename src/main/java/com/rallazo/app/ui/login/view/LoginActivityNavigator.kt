/*
 * Handles logout by starting LoginActivity's logout intent, built with the given message, from the
 * caller's activity; the nested Dagger module binds this class as the LogoutInitiator.
 */
package com.rallazo.app.ui.login.view

import android.app.Activity
import dagger.Binds
import dagger.Module
import app.device.LogoutInitiator
import javax.inject.Inject

class LoginActivityNavigator @Inject constructor() :
    LogoutInitiator {
    override fun logout(activity: Activity, message: String) {
        val intent = LoginActivity.newLogoutIntent(activity, message)
        activity.startActivity(intent)
    }

    @Module
    interface LoginModule {
        @Binds
        fun bindLogoutInitiator(navigator: LoginActivityNavigator): LogoutInitiator
    }
}
