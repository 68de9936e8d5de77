package app.carousel3

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.list.TextPageElement
import res.ColorIds
import res.DimenRes
import res.DrawableRes
import res.StringRes
import res.Style

/**
 * Creates a carousel label with default styling using the [build].
 */
fun createLabel(context: Context, build: TextPageElement.Builder.() -> Unit): TextPageElement {
	// Defaults are set first and build runs last, so the caller can override any of them.
	return TextPageElement.Builder(context).apply {

		setTextAppearance(
				Style.carouselLabel
		)

		// Padding, background and margins for the label
		addDecorator { textView ->

			val context = textView.context

			val resources = context.resources

			textView.apply {

				val paddingVertical = resources.getDimensionPixelOffset(DimenRes.labelPaddingTop)

				setPadding(
						resources.getDimensionPixelOffset(DimenRes.labelPaddingLeft), paddingVertical,
						resources.getDimensionPixelOffset(DimenRes.labelPaddingRight), resources.getDimensionPixelOffset(DimenRes.labelPaddingBottom)
				)

				background = ContextCompat.getDrawable(context, DrawableRes.labelBackground)

				// Long labels are cut at the end after two lines.
				ellipsize = TextUtils.TruncateAt.END

				maxLines = 2

				// Width is forced to wrap content so the background only covers the text.
				layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
					width = ViewGroup.LayoutParams.WRAP_CONTENT
				}

			}
		}

		margins {

			horizontal(8)

			bottom(1)

		}

		// Applied last so caller settings win over the defaults above.
		build(this)

	}.build()
}

/**
 * Creates a carousel type label.
 */
fun createCarouselTypeLabel(context: Context): TextPageElement {
	// Reuses the all caps single line style with fixed text and colour.
	return carouselTypeLabel(context) {
		setTextRes(StringRes.carouselType)
		setTextColor(ColorIds.carouselTypeLabelText)
	}
}

/**
 * Creates an _ellipsized_ text element of at most [maxLines] lines using the [build].
 */
fun createEllipsizedLabel(context: Context, maxLines: Int = 1, build: TextPageElement.Builder.() -> Unit): TextPageElement {
	return TextPageElement.Builder(context).apply {
		setTextAppearance(Style.ellipsizedLabel)
		setTextColor(ColorIds.ellipsizedLabelText)
		// The decorator applies maxLines, so the default of 1 gives a one line label.
		addDecorator {
			it.ellipsize = TextUtils.TruncateAt.END
			it.maxLines = maxLines
		}
		// Applied last so the caller can override the appearance and colour.
		build(this)
	}.build()
}

/**
 * Creates an _ellipsized_ sub-text element of at most [maxLines] lines using the [build].
 */
fun createEllipsizedSubLabel(context: Context, maxLines: Int = 1, build: TextPageElement.Builder.() -> Unit): TextPageElement {
	// Same as createEllipsizedLabel but with sub-label style and colour.
	return TextPageElement.Builder(context).apply {
		setTextAppearance(Style.ellipsizedSubLabel)
		setTextColor(ColorIds.ellipsizedSubLabelText)
		addDecorator {
			it.ellipsize = TextUtils.TruncateAt.END
			it.maxLines = maxLines
		}
		build(this)
	}.build()
}

/**
 * Creates a single line, all caps label using [Style.allCapsLabel] styling and the [build].
 */
fun carouselTypeLabel(context: Context, build: TextPageElement.Builder.() -> Unit): TextPageElement {
	return TextPageElement.Builder(context).apply {

		setTextAppearance(
				Style.allCapsLabel
		)

		// Font padding and line spacing are dropped so the single caps line sits tight against the
		// bottom margin.
		addDecorator { textView ->
			textView.apply {
				isAllCaps = true

				includeFontPadding = false

				setLineSpacing(0F, 1F)

				maxLines = 1
			}
		}

		margins {
			bottom(2)
		}

		build(this)

	}.build()
}
