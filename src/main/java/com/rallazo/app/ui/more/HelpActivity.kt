/*
 * Hosts one help screen, chosen by an integer extra. start() puts the type on the intent. onCreate
 * sets the theme from the new-design flag, inflates the layout and registers the injected fragment
 * lifecycle callbacks. It then replaces the container with the fragment that
 * resolveInitialFragment picks. The toolbar stays hidden except for the message center type.
 */
package com.rallazo.app.ui.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.setAsSupportActionBar
import androidx.fragment.app.Fragment
import com.rallazo.app.isRallaZoBuild
import com.rallazo.app.ui.faq.FaqCategoryListFragment
import com.rallazo.app.ui.help.ContactUsFragment
import com.rallazo.app.ui.help.HelpFragment
import com.rallazo.app.ui.offers.view.ActiveOfferListFragment
import com.rallazo3.R
import com.urbanairship.messagecenter.MessageCenterFragment
import app.databinding.ActivityHelpBinding
import com.rallazo.app.ui.FeatureFlags
import app.device.LogoutFragmentCallbacks
import javax.inject.Inject

class HelpActivity : HiltHelpActivityBase() {

    @JvmField
    @Inject
    var fragmentCallbacks: LogoutFragmentCallbacks? = null

    private var _binding: ActivityHelpBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the inflated views
        // pick it up.
        if (FeatureFlags.isNewDesignEnabled) {
            setTheme(R.style.Theme_Consolidation)
        } else {
            setTheme(R.style.AppTheme)
        }
        // Saved state is dropped so the initial fragment is always created anew
        super.onCreate(null)

        _binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The injected callbacks must already be set here. The false argument limits them to
        // fragments of this manager, leaving out nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks!!, false)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, resolveInitialFragment())
            .commit()

        val toolbar = binding.toolbar
        toolbar.setAsSupportActionBar()
    }

    /**
     * Must run after the binding is inflated, because it changes the toolbar. Every type first
     * hides the toolbar: type 4 ends visible and type 2 ends invisible. A missing extra reads as 0
     * and, like any unknown number such as 7, opens the FAQ category list.
     */
    private fun resolveInitialFragment(): Fragment {
        val fragmentType = intent.getIntExtra(KEY_HELP_FRAGMENT, 0)
        setToolbarVisible(false)

        return when (fragmentType) {
            // ContactUsFragment is used only when the new design is off and isRallaZoBuild()
            // is true.
            1 -> if (FeatureFlags.isNewDesignEnabled || !isRallaZoBuild()) {
                HelpFragment()
            } else {
                ContactUsFragment.newInstance()
            }
            2 -> ActiveOfferListFragment.newInstance()
            3 -> FaqCategoryListFragment.newInstance()
            4 -> {
                setToolbarVisible(true)
                MessageCenterFragment()
            }
            // 0 and unhandled options
            else -> FaqCategoryListFragment.newInstance()
        }
    }

    private fun setToolbarVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.toolbar.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the toolbar's space in the layout, unlike GONE.
            binding.toolbar.visibility = View.INVISIBLE
        }
    }

    companion object {

        private const val KEY_HELP_FRAGMENT = "key_help_fragment"

        fun start(context: Context, type: Int) {
            val intent = Intent(context, HelpActivity::class.java)
            intent.putExtra(KEY_HELP_FRAGMENT, type)
            context.startActivity(intent)
        }
    }
}
