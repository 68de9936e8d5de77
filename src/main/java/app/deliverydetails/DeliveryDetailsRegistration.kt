/*
 * Registers a holder factory that maps AddressElement to the delivery-details layout, and a holder
 * that binds each address part to its own line. The layout id is both the view type returned for
 * the element and the key createViewHolder switches on, so the two when branches must name the
 * same layout. The edit callback given at registration is passed to every holder the factory
 * creates.
 */
package app.deliverydetails

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.address.AddressElement
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import com.rallazo3.R
import view.util.bindVisibilityAndClick

/**
 * Registers AddressElement, the delivery address section of the profile page.
 *
 * @param onEditDeliveryDetails - function to trigger on "Edit delivery address" tap
 */
fun CompositeHolderFactory.registerDeliveryDetails(onEditDeliveryDetails: () -> Unit) {
    addHolderFactory(object : PageElementAdapter2 {
        // Any other element gets null, meaning this factory does not supply a view type for it.
        override fun getViewType(item: PageElement): Int? = when (item) {
            is AddressElement -> R.layout.page_element_delivery_details
            else -> null
        }

        // The unchecked cast holds only because this view type is produced for AddressElement
        // alone, which is the model the holder is typed for.
        @Suppress("UNCHECKED_CAST")
        override fun <Model : PageElement> createViewHolder(
            parent: View,
            @LayoutRes viewType: Int
        ): PageElementViewHolder<Model>? = when (viewType) {
            R.layout.page_element_delivery_details ->
                DeliveryDetailsViewHolder(parent, onEditDeliveryDetails) as PageElementViewHolder<Model>
            else -> null
        }
    })
}

/**
 * Shows each address part on its own line; empty parts are hidden.
 */
private class DeliveryDetailsViewHolder(
    private val containerView: View,
    private val onEditDeliveryDetails: () -> Unit
) : PageElementViewHolder<AddressElement>(containerView) {

    override fun bind(model: AddressElement, position: Int, payloads: List<Any>) {
        // The button's visibility and its click both come from this one call, driven by
        // model.updatable and the edit callback.
        containerView.findViewById<Button>(R.id.edit_delivery_details_button)
            .bindVisibilityAndClick(model.updatable, onEditDeliveryDetails)
        bindLine(R.id.delivery_organisation, model.organisation)
        bindLine(R.id.delivery_house_number, model.houseNumber)
        bindLine(R.id.delivery_address_line_1, model.addressLine1)
        bindLine(R.id.delivery_address_line_2, model.addressLine2)
        bindLine(R.id.delivery_town_city, model.townCity)
        bindLine(R.id.delivery_state_or_province, model.stateOrProvince)
        bindLine(R.id.delivery_post_code, model.postCode)
        // The country line shows the stored countryCode as it is; no country name is looked up.
        bindLine(R.id.delivery_country, model.countryCode)
    }

    private fun bindLine(id: Int, value: String?) {
        val view = containerView.findViewById<TextView>(id)
        // Null and empty values both hide the line, but a value made only of spaces is still
        // shown.
        if (value.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            // The view is set visible again because a reused holder may have hidden it while
            // showing an earlier address.
            view.visibility = View.VISIBLE
            view.text = value
        }
    }
}
