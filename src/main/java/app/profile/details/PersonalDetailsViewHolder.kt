/*
 * Binds a PersonalDetailsElement into a list row: the edit button is passed to
 * bindVisibilityAndClick together with the model's sectionUpdatable flag and the creator-supplied
 * onEditPersonalDetails callback, and five text fields are each shown with their label or hidden
 * along with it. A field is hidden when its model value is null or empty.
 */
package app.profile.details

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.list.PageElementViewHolder
import app.personaldetails.PersonalDetailsElement
import com.rallazo.app.ResourceIds
import view.util.bindVisibilityAndClick

class PersonalDetailsViewHolder(
    private val containerView: View,
    private val onEditPersonalDetails: () -> Unit
) : PageElementViewHolder<PersonalDetailsElement>(containerView) {

    /**
     * The label is nullable so a field without a label view still toggles its value view; GONE
     * removes hidden rows from the layout, and text is only written when there is a value.
     */
    private fun setFieldsVisibility(label: TextView?, valueView: TextView, value: String?) {
        if (value.isNullOrEmpty()) {
            label?.visibility = View.GONE
            valueView.visibility = View.GONE
        } else {
            label?.visibility = View.VISIBLE
            valueView.visibility = View.VISIBLE
            valueView.text = value
        }
    }

    /**
     * Views are looked up by id on each bind, and position and payloads are not used, so every
     * bind redraws all fields from the model.
     */
    override fun bind(model: PersonalDetailsElement, position: Int, payloads: List<Any>) {
        containerView.findViewById<Button>(ResourceIds.edit_personal_details_button)
            .bindVisibilityAndClick(model.sectionUpdatable, onEditPersonalDetails)

        setFieldsVisibility(
            containerView.findViewById(ResourceIds.title_label),
            containerView.findViewById(ResourceIds.title),
            model.title
        )

        setFieldsVisibility(
            containerView.findViewById(ResourceIds.first_name_label),
            containerView.findViewById(ResourceIds.first_name),
            model.firstName
        )

        setFieldsVisibility(
            containerView.findViewById(ResourceIds.last_name_label),
            containerView.findViewById(ResourceIds.last_name),
            model.lastName
        )

        setFieldsVisibility(
            containerView.findViewById(ResourceIds.phone_number_label),
            containerView.findViewById(ResourceIds.phone_number),
            model.telephoneNumber
        )

        setFieldsVisibility(
            containerView.findViewById(ResourceIds.residence_label),
            containerView.findViewById(ResourceIds.residence),
            model.residence
        )
    }
}
