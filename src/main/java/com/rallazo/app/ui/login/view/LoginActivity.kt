package com.rallazo.app.ui.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.rallazo3.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hosts LoginFragment. It holds the activity component that the fragment's injection reaches
 * through, and carries the flags its callers start it with.
 */
class LoginActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * While busy (a login request is running) the back key does nothing.
     */
    private var busy = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // A recreated activity keeps the fragment the fragment manager restored.
        if (savedInstanceState == null) {
            val fragment = LoginFragment()
            fragment.arguments = Bundle().apply {
                putString(LoginFragment.KEY_LOGOUT_MESSAGE, intent.getStringExtra(LoginFragment.KEY_LOGOUT_MESSAGE))
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit()
        }
    }

    fun setBusy(busy: Boolean) {
        this.busy = busy
    }

    /**
     * True when the caller waits for a result: the login screen then finishes with RESULT_OK
     * instead of going on to the first screens.
     */
    fun isReturnToCaller(): Boolean = intent.getBooleanExtra(EXTRA_RETURN_TO_CALLER, false)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!busy) {
            super.onBackPressed()
        }
    }

    companion object {
        private const val EXTRA_RETURN_TO_CALLER = "EXTRA_RETURN_TO_CALLER"
        private const val EXTRA_IS_ONBOARDING = "EXTRA_IS_ONBOARDING"
        private const val EXTRA_IGNORE_SERVER = "EXTRA_IGNORE_SERVER"

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, isOnboarding: Boolean = false): Intent =
            createIntent(context, isOnboarding, false)

        @JvmStatic
        fun createIntent(context: Context, isOnboarding: Boolean, ignoreServer: Boolean): Intent =
            Intent(context, LoginActivity::class.java)
                .putExtra(EXTRA_IS_ONBOARDING, isOnboarding)
                .putExtra(EXTRA_IGNORE_SERVER, ignoreServer)

        @JvmStatic
        fun newIntentReturnToCaller(context: Context, isOnboarding: Boolean, ignoreServer: Boolean): Intent =
            createIntent(context, isOnboarding, ignoreServer).putExtra(EXTRA_RETURN_TO_CALLER, true)

        @JvmStatic
        fun newReturnIntent(context: Context): Intent =
            newIntentReturnToCaller(context, isOnboarding = false, ignoreServer = false)

        @JvmStatic
        fun newLogoutIntent(context: Context, message: String): Intent =
            newIntent(context).putExtra(LoginFragment.KEY_LOGOUT_MESSAGE, message)

        @JvmStatic
        fun getLoginActivity(fragment: Fragment): LoginActivity = fragment.requireActivity() as LoginActivity
    }
}
