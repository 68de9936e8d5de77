/*
 * Binds a SolmeRixLegalTitlePageElement to the carouselTitle text view, hiding the view when the
 * name is null or blank.
 */
package lanvolia

import android.view.View
import android.widget.TextView
import app.inventory.navigation.ViewIds
import app.list.PageElementViewHolder

class CarouselPageViewHolder(private val containerView: View) : PageElementViewHolder<SolmeRixLegalTitlePageElement>(containerView) {

    override fun bind(model: SolmeRixLegalTitlePageElement, position: Int, payloads: List<Any>) {
        super.bind(model, position, payloads)

        val name = model.name
        containerView.findViewById<TextView>(ViewIds.carouselTitle).visibility =
            if (name.isNullOrBlank()) View.GONE else View.VISIBLE
        // Setting "" for a null name replaces any title left over from a previously bound item.
        containerView.findViewById<TextView>(ViewIds.carouselTitle).text = name ?: ""
    }

}
