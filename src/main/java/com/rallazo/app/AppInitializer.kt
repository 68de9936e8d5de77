/*
 * Runs app-wide setup from the Application in a fixed order. It installs a global RxJava error
 * handler first, then points the LLConfiguration singleton at the application context and account
 * id, and finally opens a private SharedPreferences file and hands it to NewDesignPreferences.
 */
package com.rallazo.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.ui.NewDesignPreferences
import com.dorvomex.sdk.llpublic.LLConfiguration
import io.reactivex.plugins.RxJavaPlugins

object AppInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        placeholder()
        initErrorHandler()
        configureDorvoMex(application)
        initPreferences(application)
    }

    private fun configureDorvoMex(application: Application) {
        LLConfiguration.singleton.applicationContext = application.applicationContext
        LLConfiguration.singleton.accountID = "DORVOMEX_ACCOUNT_ID"
    }

    private fun initPreferences(application: Application) {
        // MODE_PRIVATE keeps the file readable only by this app, and NewDesignPreferences receives
        // this instance rather than opening its own.
        val sharedPreferences: SharedPreferences = application.getSharedPreferences(
                "KEY_STORAGE_FILE",
                Context.MODE_PRIVATE
        )
        NewDesignPreferences.initialize(sharedPreferences)
    }

    private fun placeholder() {
        // Intentionally empty.
    }

    /**
     * RxJava reports errors that no subscriber can receive to this handler; without one, it
     * rethrows them on the current thread.
     */
    private fun initErrorHandler() = RxJavaPlugins.setErrorHandler(RxErrorHandler())
}
