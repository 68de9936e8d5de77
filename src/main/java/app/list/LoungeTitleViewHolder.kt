/*
 * Fills a lounge header row from a LoungeTitlePageElement, showing or hiding each text and icon by
 * whether its slot has a value. Every view is looked up as optional, so a layout may omit any of
 * them. When the root is a ConstraintLayout, bindTitleLayout re-anchors the airport name beside or
 * below the other texts on each bind, since a recycled holder keeps the constraints of its
 * previous bind.
 */
package app.list

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.common.R
import kotlinx.android.extensions.LayoutContainer

class LoungeTitleViewHolder(override val containerView: View) : PageElementViewHolder<LoungeTitlePageElement>(containerView), LayoutContainer {

    override fun bind(model: LoungeTitlePageElement, position: Int, payloads: List<Any>) {
        containerView.findViewById<TextView?>(R.id.lounge_name)?.apply {
            val loungeName = model.loungeName

            text = loungeName
            // Only null hides the name; an empty string still leaves the view visible.
            visibility = if (loungeName != null) VISIBLE else GONE
        }

        val loungeCode = containerView.findViewById<TextView?>(R.id.lounge_code)
        val loungeIcon = containerView.findViewById<ImageView?>(R.id.lounge_icon)
        val openingHours = containerView.findViewById<TextView?>(R.id.opening_hours)
        // The code, icon and hours views share one visibility, so they are bound only when all
        // three exist.
        if (loungeCode != null && loungeIcon != null && openingHours != null) {
            bindCode(model, loungeCode, loungeIcon, openingHours)
        }

        containerView.findViewById<TextView?>(R.id.ready_to_order)?.apply {
            val readyToOrder = model.ready2order
            text = readyToOrder
            // Unlike the name, a blank message such as only spaces also hides this view.
            visibility = if (null == readyToOrder || readyToOrder.isBlank()) GONE else VISIBLE
        }

        containerView.findViewById<ImageView?>(R.id.lounge_airport_icon)?.apply {
            bindIcon(model, this)
        }

        bindTitleLayout(model)

        containerView.findViewById<TextView?>(R.id.lounge_airport_name)?.apply {
            val airportDetails = model.airportDetails
            text = airportDetails

            visibility = if (null == airportDetails) GONE else VISIBLE
        }
    }

    private fun bindTitleLayout(model: LoungeTitlePageElement) {
        val airportName = model.airportCode
        val airportNameView = containerView.findViewById<TextView?>(R.id.airport_code)
        airportNameView?.apply { text = airportName }

        // Both branches set visibility and constraints anew, so switching between a model with a
        // code and one without restores the layout either way.
        if (airportName.isNullOrEmpty()) {
            airportNameView?.visibility = GONE

            // Without an airport code the airport name moves below the lounge name
            if (containerView is ConstraintLayout) {
                val constraintLayout = containerView as ConstraintLayout
                ConstraintSet().also { constraint ->
                    constraint.clone(constraintLayout)
                    // The baseline link to airport_code must be removed because the other branch
                    // sets it, and a stale link would keep the name aligned to a hidden view.
                    constraint.clear(R.id.lounge_airport_name, ConstraintSet.BASELINE)
                    constraint.connect(R.id.lounge_airport_name, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    constraint.connect(R.id.lounge_airport_name, ConstraintSet.START, R.id.lounge_code, ConstraintSet.START)
                    constraint.connect(R.id.lounge_airport_name, ConstraintSet.TOP, R.id.lounge_name, ConstraintSet.BOTTOM, dpToPx(14))

                    constraint.applyTo(constraintLayout)
                }
            }
        } else {
            airportNameView?.visibility = VISIBLE

            if (containerView is ConstraintLayout) {
                val constraintLayout = containerView as ConstraintLayout
                ConstraintSet().also { constraint ->
                    constraint.clone(constraintLayout)
                    constraint.connect(R.id.lounge_airport_name, ConstraintSet.BASELINE, R.id.airport_code, ConstraintSet.BASELINE)
                    constraint.connect(R.id.lounge_airport_name, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    constraint.connect(R.id.lounge_airport_name, ConstraintSet.START, R.id.airport_code, ConstraintSet.END)

                    constraint.applyTo(constraintLayout)
                }
            }
        }
    }

    private fun bindCode(model: LoungeTitlePageElement, codeView: TextView, iconView: ImageView, hoursView: TextView) {
        // The lounge_code view shows the openingHours slot; null or blank hides it together with
        // the icon and hours views.
        val loungeCode = model.openingHours
        val hide = null == loungeCode || loungeCode.isBlank()
        val visibility = if (hide) GONE else VISIBLE

        codeView.text = loungeCode
        codeView.visibility = visibility
        iconView.visibility = visibility
        hoursView.visibility = visibility
    }

    private fun bindIcon(model: LoungeTitlePageElement, iconView: ImageView) {
        val loungeCode = model.loungeCode
        val loungeDetails = model.airportDetails
        val noCode = null == loungeCode
        val noDetails = null == loungeDetails
        // The icon stays visible when either loungeCode or airportDetails is non-null and is
        // hidden only when both are null.
        val visibility = if (noCode && noDetails) GONE else VISIBLE

        iconView.visibility = visibility
    }

    /**
     * Scales dp by screen density and truncates, e.g. 14dp at density 1.75 is 24.5, giving 24 px.
     */
    private fun dpToPx(dp: Int) = (dp * containerView.context.resources.displayMetrics.density).toInt()

}
