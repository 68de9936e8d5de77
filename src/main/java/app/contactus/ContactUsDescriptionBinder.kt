/*
 * Fills the contact-us description from a string resource according to the variant key returned
 * for the full-stop experiment: one variant shows the whole text and the other drops its last
 * character. Blank text, whether empty or whitespace only, hides the view instead.
 */
package app.contactus

import android.app.Application
import android.view.View
import android.widget.TextView
import com.rallazo3.R
import experiments.ExperimentConfig
import experiments.VariantProvider
import javax.inject.Inject

class ContactUsDescriptionBinder @Inject constructor(
    private val experimentsManager: VariantProvider,
    private val app: Application
) {

    private fun setTextOrHide(
        view: TextView,
        text: String
    ) {
        view.text = text
        view.visibility = if (!text.isBlank()) View.VISIBLE else View.GONE
    }

    private val fullStopVariant: String
        get() = experimentsManager.resolveVariantKey(
            ExperimentConfig("full_stop_visibility", "full_stop_is_visible")
        )

    fun bindDescription(
        view: View
    ) {
        val descriptionView = view.findViewById<TextView>(R.id.tv_description)
        val description = app.getString(R.string.contactus1_description)
        // Any other variant key matches neither branch, so the view keeps the text and visibility
        // it already had.
        when (fullStopVariant) {
            "full_stop_is_visible" -> setTextOrHide(descriptionView, description)
            // Variant without the trailing full stop
            "full_stop_is_removed" -> setTextOrHide(descriptionView, description.dropLast(1))
        }
    }
}
