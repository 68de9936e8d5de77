/*
 * Reaches the hosting Activity by unwrapping the view's Context, then adjusts its window: status
 * bar color, transparency, fullscreen layout flag and light icons. These helpers do nothing when
 * no Activity is found. Other helpers resolve theme attributes, choose a lifecycle owner, forward
 * window insets and pair visibility with a click action.
 */
package view.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowInsetsController
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

fun View.findActivity(): Activity? {
    var context = context
    // Walks the wrapper chain, for example from a ContextThemeWrapper to its base Activity, and
    // stops with null at the first base that is not a wrapper.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun View.exitFullscreen() {
    // Clears only the LAYOUT_FULLSCREEN bit set by makeStatusBarTransparent and keeps the other
    // decor flags.
    findActivity()?.window?.let { window ->
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
    }
}

fun View.clearLightStatusBar() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        @Suppress("DEPRECATION")
        systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // A value of 0 with the light-status-bar mask clears just that appearance bit; nothing
        // happens when the controller is null.
        windowInsetsController?.setSystemBarsAppearance(
            0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    }
}

/**
 * Expects the attribute to reference a color resource, since the resolved id is passed to
 * ContextCompat.getColor.
 */
@ColorInt
fun View.getThemeColor(@AttrRes attribute: Int) =
    ContextCompat.getColor(
        context,
        resolveThemeAttribute(
            attribute
        )
    )

fun View.getThemeTintedDrawable(@AttrRes attribute: Int, @ColorRes colorAttribute: Int):
        Drawable? {
    val drawableResourceId = resolveThemeAttribute(attribute)
    // colorAttribute is used directly as a color resource id, not resolved through the theme.
    @ColorInt val color = ContextCompat.getColor(
        context,
        colorAttribute
    )
    return ContextCompat.getDrawable(
        context, drawableResourceId
    )?.apply { DrawableCompat.setTint(this, color) }
}

@ColorInt
@Dimension
@StyleRes
fun View.resolveThemeAttribute(@AttrRes attribute: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = false) : Int {
    // With resolveRefs false, a reference attribute yields the referenced resource id in data; the
    // Boolean result is not checked.
    context.theme.resolveAttribute(attribute, typedValue, resolveRefs)
    return typedValue.data
}

fun View.findViewLifecycleOwner(): LifecycleOwner =
    findActivity().let { activity ->
        when (activity) {
            is FragmentActivity -> {
                // Only fragments added directly to the activity are searched; the first visible
                // one in list order wins, and the activity is used when none is visible.
                val viewLifecycleFragment: Fragment? = activity.supportFragmentManager.fragments.find { it.isVisible }
                viewLifecycleFragment?.run { viewLifecycleOwner } ?: activity
            }
            else ->
                throw IllegalStateException("View can only be rendered as part of Activity or Fragment")
        }
    }

@SuppressLint("ResourceType")
fun View.setStatusBarColor(@ColorRes colorRes: Int) {
    findActivity()?.window?.statusBarColor = ContextCompat.getColor(this.context, colorRes)
}

@SuppressLint("ResourceType")
fun View.setStatusBarThemeColor(@AttrRes colorAttr: Int) {
    findActivity()?.window?.statusBarColor = getThemeColor(colorAttr)
}

@SuppressLint("ResourceType")
fun View.makeStatusBarTransparent() {
    // Assigns the flags rather than ORing them, so other decor visibility flags are replaced; the
    // layout flags let content draw under the transparent bar.
    findActivity()?.window?.let { window ->
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }
}

fun View.setLightStatusBar() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        @Suppress("DEPRECATION")
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowInsetsController?.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    }
}

/**
 * Runs block with each insets dispatched to this view; the insets pass on to the children unconsumed.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat) -> Unit) {
    // ViewCompat keeps one listener per view, so a later call replaces this block.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets)
        insets
    }
}

fun View.bindVisibilityAndClick(visible: Boolean, action: () -> Unit) {
    if (visible) {
        setOnClickListener { action() }
    } else {
        // Hidden views also drop their listener, so an earlier action cannot fire.
        setOnClickListener(null)
    }

    visibility = if (visible) View.VISIBLE else View.GONE
}
