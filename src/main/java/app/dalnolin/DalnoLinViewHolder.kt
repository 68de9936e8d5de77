/*
 * Shows or hides a list row for the last lounge visit, driven by the shared view model's state and
 * events. In bindState, a non-null item makes the row visible and full width and fills it with a
 * rating prompt built from the visit date, lounge name and airport name; a null item hides the row
 * and shrinks it to zero size. In handleEvent, an item event passes the visit reference to the
 * optional callback. The text formatter and locale provider are vars with defaults, set once per
 * holder.
 */
package app.dalnolin

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.rallazo.app.AppConfig
import app.inventory.VisitHistoryDetail
import app.list.PageElementViewHolder
import com.rallazo.app.ui.dalnolin.DalnoLinPageElementViewModel
import kotlinx.android.extensions.LayoutContainer
import logging.Logger
import com.rallazo3.R
import java.text.SimpleDateFormat
import java.util.Locale

class DalnoLinViewHolder(
    override val containerView: View,
    private val viewModel: DalnoLinPageElementViewModel,
    private val onLoungeSelected: ((id: String) -> Unit)?
) : PageElementViewHolder<DalnoLinScope>(containerView), LayoutContainer {

    private val ratingText = containerView.findViewById<TextView>(R.id.rate_last_visit_details)
    private val ctaButton = containerView.findViewById<Button>(R.id.rate_last_visit_cta)

    /**
     * Every built rating string passes through this formatter, so the string resource may contain
     * HTML markup, which is rendered in legacy mode.
     */
    private var textFormatter: (String) -> CharSequence = { text ->
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
    /**
     * The locale is resolved on each render, so a change to the device language affects the next
     * bind.
     */
    private var localeProvider: () -> Locale = { resolveLocale() }

    /**
     * The two placeholders are literal tokens in the string resource; replace swaps every match,
     * and a missing token leaves the text unchanged.
     */
    private fun buildRatingText(
        stringResourceToUpdate: Int,
        date: String,
        loungeName: String,
        airportName: String
    ): String =
        containerView.context.getString(stringResourceToUpdate)
            .replace("visitdate", date)
            .replace("loungename-airportname", "$loungeName - $airportName")

    private fun renderRating(visit: VisitHistoryDetail?) {
        expandView()
        // With the pattern "dd MMMM" and an English locale, a date formats as "07 March"; a
        // missing visit or date gives null, which becomes an empty string below.
        val date = visit
            ?.visitHistory
            ?.visitDate
            ?.let { SimpleDateFormat("dd MMMM", localeProvider()).format(it) }

        // Missing lounge or airport names become empty strings, so the combined token still leaves
        // " - " in the text.
        ratingText.text =
            textFormatter.invoke(
                buildRatingText(
                    R.string.home_page_rating_text,
                    date.orEmpty(),
                    visit?.lounge?.name?.toString().orEmpty(),
                    visit?.airport?.displayName?.toString().orEmpty()
                )
            )
        // The listener is replaced on every render, so a recycled row keeps a single click handler
        // that calls the view model.
        ctaButton.setOnClickListener { viewModel.openCurrentItem() }
    }

    /**
     * Both visibility and layout size are restored, so a row that was collapsed earlier shows
     * again at full width and wrapped height.
     */
    private fun expandView() {
        containerView.setVisibility(View.VISIBLE)
        val param = containerView.layoutParams
        param.width = ViewGroup.LayoutParams.MATCH_PARENT
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT
        containerView.layoutParams = param
    }

    /**
     * Zero width and height, together with GONE, leave the row with no size in its parent.
     */
    private fun collapseView() {
        containerView.visibility = View.GONE
        val param = containerView.layoutParams
        param.width = 0
        param.height = 0
        containerView.layoutParams = param
    }

    fun handleEvent(event: DalnoLinPageElementViewModel.Event?) {
        when (event) {
            is DalnoLinPageElementViewModel.Event.ItemEvent -> {
                // The callback runs only when both a reference and a callback exist; the log line
                // runs in every case.
                val reference = event.item?.visitHistory?.visitReference
                reference?.let { onLoungeSelected?.invoke(it) }
                Logger.log("Last visited lounge: ${event.item?.visitHistory?.visitReference}")
            }

            // A null event counts as having no visited lounge; any other event type is ignored.
            null -> {
                Logger.log("No visited lounges")
            }

            else -> Unit
        }
    }

    fun bindState(state: DalnoLinPageElementViewModel.State) {
        if (state.item == null) {
            collapseOnEmpty()
        } else {
            bindVisitData(state.item)
        }
    }

    private fun collapseOnEmpty() {
        collapseView()
    }

    private fun bindVisitData(visit: VisitHistoryDetail) {
        renderRating(visit)
    }

    // Falls back to English when the device language is not supported by the app
    private fun resolveLocale(): Locale =
        if (Locale.getDefault().language in AppConfig.supportedLanguages) {
            Locale.getDefault()
        } else {
            Locale.ENGLISH
        }

    companion object
}
