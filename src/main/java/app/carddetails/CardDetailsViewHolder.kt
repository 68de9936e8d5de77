/*
 * Binds a CardDetailsElement into the card-details layout. The edit button follows
 * sectionUpdatable and the edit callback. Each text field is shown together with its label, or
 * both are hidden, depending on whether the model has text for it.
 */
package app.carddetails

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.list.PageElementViewHolder
import com.rallazo.app.ResourceIds
import kotlinx.android.extensions.LayoutContainer
import view.util.bindVisibilityAndClick

class CardDetailsViewHolder(override val containerView: View,
                            private val onEditCardDetails: () -> Unit):
    PageElementViewHolder<CardDetailsElement>(containerView), LayoutContainer{

    override fun bind(model: CardDetailsElement, position: Int, payloads: List<Any>) {
         with(containerView){
            findViewById<Button>(ResourceIds.edit_card_on_file_button)
                .bindVisibilityAndClick(model.sectionUpdatable, onEditCardDetails)

            setOptionalText(findViewById<TextView>(ResourceIds.cardholder_name_label), findViewById<TextView>(ResourceIds.cardholder_name),
                model.cardHolderName)
            setOptionalText(findViewById<TextView>(ResourceIds.card_number_label), findViewById<TextView>(ResourceIds.card_number),
                model.cardNumber)
            setOptionalText(findViewById<TextView>(ResourceIds.card_expiration_date_label), findViewById<TextView>(ResourceIds.card_expiration_date),
                model.expirationDate)
        }
    }

    private fun setOptionalText(label: TextView?, value: TextView, text: String?){
        when {
            // Null or empty text hides both views, so cardNumber "" leaves the number row GONE.
            // The label is nullable, so a layout without one still binds.
            text.isNullOrEmpty() -> {
                label?.visibility = View.GONE
                value.visibility = View.GONE
            }
            else -> {
                // Visibility is reset to VISIBLE because a recycled holder may still be GONE from
                // an earlier bind.
                label?.visibility = View.VISIBLE
                value.visibility = View.VISIBLE

                value.text = text
            }
        }
    }
}
