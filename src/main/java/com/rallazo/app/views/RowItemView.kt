/*
 * Builds a list row from an inflated child layout holding a start icon, a title, a subtitle and an
 * end icon. The constructor only reads the styled attributes into pending fields, because the
 * children are inflated later in onFinishInflate, which then looks them up and pushes the pending
 * values through the same setters callers use. Until that point the view references are null, so
 * icon and image calls made earlier change nothing, while title and subtitle keep their value in
 * the backing field and onFinishInflate then overwrites them with the attribute values.
 */
package com.rallazo.app.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannedString
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import qj.ColorIds
import qj.DrawableRes
import qj.IdRes
import qj.IntegerRes
import qj.ItemTypes
import qj.Style
import qj.StyleableIds
import com.rallazo.app.util.StringUtils

class RowItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = IntegerRes.rowItemViewStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object

    /**
     * Icon resources read from the attributes; Int.MIN_VALUE marks an absent attribute, leaving
     * the field null so onFinishInflate skips that icon.
     */
    private var startIconResId: Int? = null
    private var endIconResId: Int? = null
    private var initialTitle: CharSequence? = null
    private var initialSubtitle: CharSequence? = null

    private var startIconView: ImageView? = null
    private var endIconView: ImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null

    /**
     * Null or blank text hides the title view instead of showing an empty line; other text is
     * copied into an immutable SpannedString, keeping its spans.
     */
    var title: CharSequence? = null
        set(value) {
            field = value
            if (value == null || StringUtils.isBlank(value)) {
                titleView?.visibility = View.GONE
            } else {
                titleView?.visibility = View.VISIBLE
                titleView?.text = SpannedString(value)
            }
        }

    var subtitle: CharSequence? = null
        set(value) {
            field = value
            if (value == null || StringUtils.isBlank(value)) {
                subtitleView?.visibility = View.GONE
            } else {
                subtitleView?.visibility = View.VISIBLE
                subtitleView?.text = SpannedString(value)
            }
        }

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.RowItemView, defStyleAttr, 0)
            val resId = typedArray.getResourceId(StyleableIds.RowItemView_startIcon, Int.MIN_VALUE)
            if (resId != Int.MIN_VALUE) {
                startIconResId = resId
            }
            val endResId = typedArray.getResourceId(StyleableIds.RowItemView_endIcon, Int.MIN_VALUE)
            if (endResId != Int.MIN_VALUE) {
                endIconResId = endResId
            }
            initialTitle = typedArray.getString(StyleableIds.RowItemView_title)
            initialSubtitle = typedArray.getString(StyleableIds.RowItemView_subtitle)
            // Recycling after the last read hands the TypedArray back, and it must not be read
            // from afterwards.
            typedArray.recycle()
        }
    }

    private fun setEndImageDrawable(resolvedResource: Drawable?) {
        if (resolvedResource == null) {
            endIconView?.visibility = View.GONE
        } else {
            endIconView?.setImageDrawable(resolvedResource)
            endIconView?.visibility = View.VISIBLE
        }
    }

    private fun setStartImageDrawable(resolvedResource: Drawable?) {
        if (resolvedResource == null) {
            startIconView?.visibility = View.GONE
        } else {
            startIconView?.setImageDrawable(resolvedResource)
            startIconView?.visibility = View.VISIBLE
        }
    }

    /**
     * Greys the row out: setTextAppearance replaces the title color, so the disabled color is set
     * after it to win, and both icons drop to 40% opacity. applyDefaultTitleStyle restores only
     * the title appearance, not the alpha or the enabled state.
     */
    fun disable() {
        isEnabled = false
        titleView?.setTextAppearance(Style.row_item_title_disabled)
        titleView?.setTextColor(ContextCompat.getColor(context, ColorIds.text_disabled))
        startIconView?.alpha = 0.4f
        endIconView?.alpha = 0.4f
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        inflate(context, ItemTypes.view_row_item, this)
        startIconView = findViewById<ImageView>(IdRes.row_item_start_icon)
        endIconView = findViewById<ImageView>(IdRes.row_item_end_icon)
        titleView = findViewById<TextView>(IdRes.row_item_title)
        subtitleView = findViewById<TextView>(IdRes.row_item_subtitle)

        // The child views exist only now, so the values read from the attributes are applied here
        title = initialTitle
        subtitle = initialSubtitle

        startIconResId?.let { setStartIcon(it) }
        endIconResId?.let { setEndIcon(it) }
    }

    /**
     * A null id hides the end icon; a non-null id is resolved to a drawable, and if that lookup
     * yields null the icon is hidden as well.
     */
    fun setEndIcon(resolvedResId: Int?) {
        if (resolvedResId == null) {
            setEndImageDrawable(null)
        } else {
            setEndImageDrawable(ContextCompat.getDrawable(context, resolvedResId))
        }
    }

    fun setStartIcon(resolvedResId: Int?) {
        if (resolvedResId == null) {
            setStartImageDrawable(null)
        } else {
            setStartImageDrawable(ContextCompat.getDrawable(context, resolvedResId))
        }
    }

    /**
     * A null path first cancels any pending Glide load on the view, so a late result cannot
     * replace the placeholder shown right after; a non-null path loads with FitCenter scaling and
     * shows the placeholder meanwhile. Both branches make the icon visible.
     */
    fun setStartImagePath(path: String?) {
        startIconView?.let { iconView ->
            if (path == null) {
                Glide.with(context).clear(iconView)
                iconView.visibility = View.VISIBLE
                startIconView?.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.image_placeholder))
            } else {
                iconView.visibility = View.VISIBLE
                Glide.with(context)
                    .load(path)
                    .transform(FitCenter())
                    .placeholder(DrawableRes.image_placeholder)
                    .into(iconView)
            }

        }
    }

    fun setSubtitle(resId: Int) {
        subtitle = context.getString(resId)
    }

    fun setTitle(resId: Int) {
        title = context.getString(resId)
    }

    fun applyDefaultTitleStyle(){
        titleView?.setTextAppearance(Style.row_item_title)
    }

}
