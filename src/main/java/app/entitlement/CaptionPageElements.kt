/*
 * Builds the caption page elements shown under entitlement cards: one "last updated" caption with
 * an info icon, and three plain text captions. Each method creates a new element through the
 * Application's list builder extensions. Its text is resolved at build time from string resources.
 * It also attaches a decorator lambda that receives the TextView and sets its appearance, colour,
 * drawables, alpha and padding. The three plain captions share identical decorator code and differ
 * only in string and colour. Callers combine one "last updated" caption with one of the other
 * three.
 */
package app.entitlement

import android.app.Application
import androidx.core.content.res.ResourcesCompat
import app.design.R
import app.list.PageElement
import app.list.textImagePageElement
import app.list.textPageElement
import app.resources.getFormattedString
import app.resources4.RemainingTimeFormatter
import javax.inject.Inject

internal class CaptionPageElements @Inject constructor(
    private val application: Application,
    private val allocationLastUpdatedTime: RemainingTimeFormatter
) {

    internal fun lastUpdatedCaption(time: Long): PageElement {
        // The timestamp goes through formatTimeUntil, and the resulting text fills the placeholder
        // of the "updated" format string.
        val lastUpdated = allocationLastUpdatedTime.formatTimeUntil(time)
        return application.textImagePageElement(R.drawable.ic_info_small) {
            text = application.getFormattedString(R.string.login_guest_access_updated_format, lastUpdated)
            addDecorator { textView -> with(textView) {
                setTextColor(application.getColor(R.color.access_captions_info))
                setTextAppearance(R.style.TextAppearance_Guest_Access_Small_Captions)
                // Alpha is stored as a float dimension resource, so it is read through
                // ResourcesCompat.getFloat rather than a plain dimension getter.
                alpha = ResourcesCompat.getFloat(application.resources, R.dimen.access_info_alpha)
            } }
        }
    }

    /**
     * Uses the "not available" colour, which marks the state where no member entitlement remains.
     */
    internal fun guestCaption(): PageElement {
        return application.textPageElement {
            text = application.getString(R.string.access_captions_premium_info)
            addDecorator { textView -> with(textView) {
                setTextAppearance(R.style.TextAppearance_Guest_Access_Small_Captions)
                setTextColor(application.getColor(R.color.access_captions_not_available))
                // Passing 0 for all four sides removes any compound drawable, so this caption
                // shows no icon, unlike the last-updated caption.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // Sets full opacity explicitly instead of taking the reduced alpha resource that
                // the last-updated caption uses.
                alpha = 1f
                with(application.resources) {
                    // The four dimensions are passed in View.setPadding order (left, top, right,
                    // bottom), and the same four are used by sharedCaption and premiumCaption.
                    setPadding(
                        getDimensionPixelOffset(R.dimen.access_captions_padding_start),
                        getDimensionPixelOffset(R.dimen.access_captions_icon_space),
                        getDimensionPixelOffset(R.dimen.access_captions_padding_end),
                        getDimensionPixelOffset(R.dimen.access_captions_padding_left)
                    )
                }
            } }
        }
    }

    /**
     * Same styling as guestCaption, including the "not available" colour; only the string differs.
     */
    internal fun sharedCaption(): PageElement {
        return application.textPageElement {
            text = application.getString(R.string.guest_access_shared_caption)
            addDecorator { textView -> with(textView) {
                setTextAppearance(R.style.TextAppearance_Guest_Access_Small_Captions)
                setTextColor(application.getColor(R.color.access_captions_not_available))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                alpha = 1f
                with(application.resources) {
                    setPadding(
                        getDimensionPixelOffset(R.dimen.access_captions_padding_start),
                        getDimensionPixelOffset(R.dimen.access_captions_icon_space),
                        getDimensionPixelOffset(R.dimen.access_captions_padding_end),
                        getDimensionPixelOffset(R.dimen.access_captions_padding_left)
                    )
                }

            } }
        }
    }

    /**
     * Uses the info colour that the last-updated caption also uses, so it reads as a positive
     * state rather than "not available".
     */
    internal fun premiumCaption(): PageElement {
        return application.textPageElement {
            text = application.getString(R.string.access_captions_premium_available)
            addDecorator { textView -> with(textView) {
                setTextAppearance(R.style.TextAppearance_Guest_Access_Small_Captions)
                setTextColor(application.getColor(R.color.access_captions_info))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                alpha = 1f
                with(application.resources) {
                    setPadding(
                        getDimensionPixelOffset(R.dimen.access_captions_padding_start),
                        getDimensionPixelOffset(R.dimen.access_captions_icon_space),
                        getDimensionPixelOffset(R.dimen.access_captions_padding_end),
                        getDimensionPixelOffset(R.dimen.access_captions_padding_left)
                    )
                }
            } }
        }
    }
}
