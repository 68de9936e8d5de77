/*
 * Hosts the default-airport selection screen. After injection it picks one of two themes from
 * ThemeConfig, inflates the view binding and registers the injected fragment lifecycle callbacks.
 * It then puts a DefaultAirportFragment in the content container and shows the toolbar with a
 * title and up navigation. The companion start launches it from any Context.
 */
package com.rallazo.app.ui.defaultairport

import fragments.AppFragmentLifecycleCallbacks

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.onHomeAsUpGoBack
import androidx.core.view.isInvisible

import com.rallazo.app.R

import databinding.ActivityDefaultAirportBinding
import di.Injector
import theming.ThemeConfig
import uiext.applyText

import javax.inject.Inject

class DefaultAirportActivity : BaseDefaultAirportActivity() {

    @Inject
    @JvmField
    var fragmentLifecycleCallbacks: AppFragmentLifecycleCallbacks? = null

    private var binding: ActivityDefaultAirportBinding? = null

    private val requireBinding get() = binding!!

    private fun setToolbarVisible(visible: Boolean) {
        requireBinding.toolbar.isInvisible = !visible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        // The theme has to be set before super.onCreate and before inflation, or the views will
        // not use it.
        when {
            ThemeConfig.useAlternativeTheme() -> setTheme(R.style.SecreenSubCategory2Item)
            else -> setTheme(R.style.ToolbarDefaultNoTitle)
        }
        // Passing null throws away saved state, so the replace below always installs a new
        // fragment, even after recreation.
        super.onCreate(null)

        binding = ActivityDefaultAirportBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)
        // The !! throws if Injector.inject left the field null.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks!!, false
        )

        supportFragmentManager.beginTransaction()
            .replace(R.id.content, DefaultAirportFragment())
            .commit()

        setToolbarVisible(true)

        requireBinding.toolbarTitle.applyText(getString(R.string.select_default_airport_title))
        requireBinding.toolbar.onHomeAsUpGoBack()
    }

    companion object {
        fun start(context: Context) {
            Intent(context, DefaultAirportActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }
}
