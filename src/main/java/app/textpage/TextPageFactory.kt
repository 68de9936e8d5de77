/*
 * Builds a centred text page element from HTML text, or returns null for missing text so the
 * caller can leave it out. Inside the element builder, the decorator sets colours, text appearance
 * and padding on the TextView, and the margins block sets the outer spacing.
 */
package app.textpage

import android.app.Application
import android.view.Gravity
import androidx.core.text.HtmlCompat
import app.list.PageElement
import app.list.textPageElement
import com.rallazo.app.resources.ColorIds
import com.rallazo.app.resources.DimenRes
import com.rallazo.app.resources.Style
import javax.inject.Inject

/**
 * Provides text UI factory
 */
class TextPageFactory @Inject constructor() {

    fun createTextPage(
        text: String?,
        application: Application
    ): PageElement? {
        // Null, empty and whitespace-only text all return null; after this check, text is
        // smart-cast to non-null for fromHtml.
        if (text.isNullOrBlank()) return null

        return textPageElement(application) {
            val textHtml = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            setText(textHtml)
            setGravity(Gravity.CENTER)
            // The decorator receives the TextView, and the colours and sizes are looked up from
            // the application's resources.
            addDecorator { textView ->
                with(textView) {
                    val foregroundColor = application.getColor(ColorIds.textColor)
                    setBackgroundColor(application.getColor(ColorIds.backgroundColor))
                    setTextColor(foregroundColor)
                    setTextAppearance(Style.textAppearance)

                    // Horizontal and vertical padding come from the same dimension, so all four
                    // sides get equal padding in pixels.
                    val padding =
                        application.resources.getDimensionPixelSize(DimenRes.padding)
                    val paddingHorisontal =
                        application.resources.getDimensionPixelSize(DimenRes.padding)
                    this.setPadding(
                        paddingHorisontal,
                        padding,
                        paddingHorisontal,
                        padding
                    )
                }
            }
            // The margins are uneven: large at the top and start, small at the end and bottom.
            margins {
                top(DimenRes.marginLarge)
                end(DimenRes.marginSmall)
                bottom(DimenRes.marginSmall)
                start(DimenRes.marginLarge)
            }
        }
    }
}
