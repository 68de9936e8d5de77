/*
 * Wraps an AppBarLayout around an inflated collapsing toolbar, subtitle and tab layout, taking the
 * initial title, subtitle, navigation icon and two flags from XML attributes. The init block only
 * stores those values in titleText, subtitleText and navigationIconDrawable. onFinishInflate
 * inflates the content, and bindViews then looks up the child views and replays the stored values
 * through the title, subtitle and navigationIcon setters. The title setter realigns the expanded
 * title for RTL locales. The subtitle setter shows or hides the subtitle view and posts a new
 * height for the collapsing layout.
 */
package com.rallazo.widget.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.setAsSupportActionBar
import androidx.core.os.ConfigurationCompat
import androidx.core.text.TextUtilsCompat
import app.device.BidiStringUtils
import app.resources.ResourceUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import resids.Attrs
import resids.ItemTypes
import resids.Strings
import resids.StyleableIds
import resids.ViewIds
import com.rallazo.app.util.StringUtils

/**
 * An app bar layout with a collapsing title, an optional subtitle and tabs.
 */
class ConsolidationAppBarLayout @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyle: Int = Attrs.consolidationAppBarLayoutStyle) : AppBarLayout(context, attrs, defStyle) {

    companion object {
        private val NAVIGATION_CONTENT_DESCRIPTION = Strings.navigationContentDescription
    }

    private lateinit var toolbarView: Toolbar
    private lateinit var collapsingToolbarLayoutView: CollapsingToolbarLayout
    private lateinit var _tabLayout: TabLayout
    private lateinit var subtitleView: TextView
    private var titleText: CharSequence? = null
    private var subtitleText: CharSequence? = null
    private var navigationIconDrawable: Drawable? = null
    private var useSupportActionBar = false
    private var mirrorLayoutDirection = false

    /**
     * Runs before any child view exists, so attribute values are only stored here; with no attrs
     * they all stay null or false.
     */
    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableIds.consolidationAppBarLayout, defStyle, 0)
            titleText = a.getText(StyleableIds.title)
            subtitleText = a.getText(StyleableIds.subtitle)
            navigationIconDrawable = a.getDrawable(StyleableIds.navigationIcon)
            useSupportActionBar = a.getBoolean(StyleableIds.useSupportActionBar, false)
            mirrorLayoutDirection = a.getBoolean(StyleableIds.mirrorLayoutDirection, false)
            a.recycle()
        }
    }

    /**
     * Setting this before bindViews throws, since the collapsing layout is lateinit; titleText
     * keeps the value so that bindViews can reapply it.
     */
    var title: CharSequence? = null
        set(value) {
            field = value
            titleText = value
            collapsingToolbarLayout.title = value

            updateExpandedTitleGravity()
        }

    /**
     * A null value, or text rejected by StringUtils.isBlank, hides the subtitle; subtitleText must
     * be set first because showSubtitle reads it.
     */
    var subtitle: CharSequence? = null
        set(value) {
            field = value
            subtitleText = value

            if (value != null && !StringUtils.isBlank(value)) {
                showSubtitle()
            } else {
                hideSubtitle()
            }
        }

    var navigationIcon: Drawable? = null
        set(value) {
            field = value
            navigationIconDrawable = value
            toolbarView.navigationIcon = value
        }

    val collapsingToolbarLayout: CollapsingToolbarLayout
        get() = collapsingToolbarLayoutView

    val tabLayout: TabLayout
        get() = _tabLayout

    val toolbar: Toolbar
        get() = toolbarView


    override fun onFinishInflate() {
        super.onFinishInflate()

        View.inflate(context, ItemTypes.consolidationAppBarLayout, this)
        bindViews()
    }

    /**
     * Each view must be found before the setter that uses it runs; for example, the collapsing
     * layout must be found before title, whose setter reads it.
     */
    fun bindViews() {
        // Looked up inside the collapsing layout: a screen may give this app bar the toolbar's id.
        toolbarView = findViewById<View>(ViewIds.collapsingToolbarLayout).findViewById(ViewIds.toolbar)
        toolbarView.setNavigationContentDescription(NAVIGATION_CONTENT_DESCRIPTION)

        collapsingToolbarLayoutView = findViewById(ViewIds.collapsingToolbarLayout)

        subtitleView = findViewById(ViewIds.subtitle)

        title = titleText
        navigationIcon = navigationIconDrawable
        subtitle = subtitleText

        _tabLayout = findViewById(ViewIds.tabLayout)

        if (useSupportActionBar) {
            setupSupportActionBar()
        }

        // Flips the toolbar against the locale: an RTL default locale gives an LTR toolbar, and
        // any other locale gives an RTL one.
        if (mirrorLayoutDirection) {
            val currentLocale = Locale.getDefault()
            if ((TextUtils.getLayoutDirectionFromLocale(currentLocale) == View.LAYOUT_DIRECTION_RTL)) {
                toolbarView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            } else {
                toolbarView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        }
    }

    /**
     * Uses the first configuration locale. An RTL locale with a title for which containsRtl is
     * false gets BOTTOM|END, and every other case gets BOTTOM|START.
     */
    private fun updateExpandedTitleGravity() {
        val direction: Int = TextUtilsCompat.getLayoutDirectionFromLocale(ConfigurationCompat.getLocales(context.resources.configuration).get(0))
        // Align to the end only in RTL layouts whose title contains no RTL text
        val isOSSupportedRtl = (direction == View.LAYOUT_DIRECTION_RTL)
        val gravity =
                (if (isOSSupportedRtl && !BidiStringUtils.containsRtl(collapsingToolbarLayout.title)) Gravity.BOTTOM or Gravity.END else Gravity.BOTTOM or Gravity.START)
        collapsingToolbarLayout.apply {
            expandedTitleGravity = gravity
            // forceLayout marks the layout so the new gravity takes effect on its next layout
            // pass.
            forceLayout()
        }
    }

    /**
     * Shows the subtitle below the title.
     */
    private fun showSubtitle() {
        // Margins of 28 dp at each side and 52 dp on top place the subtitle inside the collapsing
        // layout, which then grows to 115 dp.
        val layoutParams = subtitleView.layoutParams as CollapsingToolbarLayout.LayoutParams
        layoutParams.setMargins(
                ResourceUtils.dpToPx(28, context).toInt(),
                ResourceUtils.dpToPx(52, context).toInt(),
                ResourceUtils.dpToPx(28, context).toInt(),
                0)
        subtitleView.layoutParams = layoutParams
        subtitleView.visibility = View.VISIBLE
        subtitleView.text = subtitleText

        // Adjust the size of the collapsing toolbar
        postCollapsingHeightUpdate(115)
    }

    /**
     * Hides the subtitle.
     */
    private fun hideSubtitle() {
        subtitleView.visibility = View.GONE

        // Adjust the size of the collapsing toolbar
        postCollapsingHeightUpdate(99)
    }

    /**
     * Posted to run later from the UI thread's message queue, and reassigning layoutParams
     * requests a new layout. Toggling the subtitle moves the height between 115 dp and 99 dp,
     * converted to pixels with ResourceUtils.dpToPx.
     */
    private fun postCollapsingHeightUpdate(dp: Int) {
        post {
            val layoutParams = collapsingToolbarLayoutView.layoutParams as AppBarLayout.LayoutParams
            layoutParams.height = ResourceUtils.dpToPx(dp, context).toInt()
            collapsingToolbarLayoutView.layoutParams = layoutParams
        }
    }

    /**
     * Zero scroll flags stop the collapsing layout from scrolling or collapsing with the content;
     * setting layoutParams again applies the change.
     */
    fun clearCollapsingToolbarScrollFlags() {
        val layoutParams = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = 0
        collapsingToolbarLayout.layoutParams = layoutParams
    }

    /**
     * Called from bindViews when useSupportActionBar is set; any later call works only after
     * bindViews has set toolbarView.
     */
    fun setupSupportActionBar() {
        toolbarView.setAsSupportActionBar()
    }


}
