/*
 * Customizes the support SearchView once inflation finishes: the background switches between a
 * focused and a normal drawable as the inner text field gains or loses focus, the close button is
 * restyled, the hint is set and the view opens expanded. The inner close button and text field are
 * found by id on first use and cached. updateCloseIcon takes new query text, blanks or restores
 * the close icon, then resizes the text from the current query. clearQuery empties the query
 * without submitting and hides the close button.
 */
package com.rallazo.app.ui.search.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import res.AttrRes
import res.DimenRes
import res.DrawableRes
import res.IdRes
import res.StringRes

/**
 * Search view whose background follows the focus of its text field and whose
 * text size depends on whether a query is entered.
 */
class AirportSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = AttrRes.searchViewStyle
) : SearchView(context, attrs, defStyle) {

    private val closeButton
        get() = closeButtonLazy.value

    /**
     * The lookup runs once, on first access, and its result is cached, so it relies on the child
     * view existing by then; NONE skips locking, which suits access from the UI thread only.
     */
    private val closeButtonLazy = lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(IdRes.searchCloseButton)
    }

    private val editText
        get() = editTextLazy.value

    private val editTextLazy = lazy(LazyThreadSafetyMode.NONE) {
        findViewById<EditText>(IdRes.searchText)
    }

    private fun setupFocusListener() {
        // Both drawables are fetched once here and captured by the listener, so every focus change
        // reuses the same two instances instead of loading them again.
        val focusedBackground = ContextCompat.getDrawable(context, DrawableRes.searchBackgroundFocused)
        val normalBackground = ContextCompat.getDrawable(context, DrawableRes.searchBackground)
        val searchView = this

        editText.setOnFocusChangeListener { view, hasFocus ->
            applyFocusBackground(
                searchView,
                focusedBackground,
                normalBackground,
                view,
                hasFocus
            )
        }
    }

    private fun applyFocusBackground(
        searchView: AirportSearchView,
        focusedBackground: Drawable?,
        normalBackground: Drawable?,
        view: View,
        hasFocus: Boolean
    ) {
        // The background of the whole search view changes, not that of the focused field; a null
        // drawable from either lookup removes the background.
        searchView.background = if (hasFocus) focusedBackground else normalBackground
    }

    private fun styleCloseButton() {
        closeButton.setImageResource(DrawableRes.closeIcon)
        closeButton.setPadding(0, 0, 0, 0)
    }

    private fun setSearchHint() {
        queryHint = context.getString(StringRes.airportSearchHint)
    }

    private fun updateTextSize() {
        val query = query
        // Example: an empty query picks emptyQueryTextSize, and any typed character switches to
        // queryTextSize.
        val newSize = if (query.isEmpty()) {
            DimenRes.emptyQueryTextSize
        } else {
            DimenRes.queryTextSize
        }
        // getDimension already converts the resource to pixels for the screen density, so the size
        // is passed as pixels to avoid scaling it twice.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(newSize))
    }

    fun clearQuery() {
        setQuery("", false)
        closeButton.visibility = View.GONE
    }

    fun updateCloseIcon(newQuery: String) {
        if (newQuery.isEmpty()) {
            // With a null drawable the button stays in the layout but shows nothing while the
            // query is empty.
            closeButton.setImageDrawable(null)
        } else {
            closeButton.setImageDrawable(resources.getDrawable(DrawableRes.closeIcon, null))
        }
        // The size comes from the view's current query, not from newQuery, so both agree only if
        // the query was already updated.
        updateTextSize()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setupFocusListener()
        styleCloseButton()
        updateTextSize()
        setSearchHint()
        // Expanding last shows the text field with its hint and styling already in place.
        setIconified(false)
    }
}
