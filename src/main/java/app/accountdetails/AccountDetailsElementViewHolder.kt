/*
 * Binds an AccountDetailsElement to its row: the three edit buttons are shown and clickable
 * according to the element's flags, and the three label/value pairs are hidden when their text is
 * missing.
 */
package app.accountdetails

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.list.PageElementViewHolder
import com.rallazo.app.ResourceIds
import com.rallazo3.R
import view.util.bindVisibilityAndClick

internal class AccountDetailsElementViewHolder(
    private val containerView: View,
    private val onEditAccountDetails: () -> Unit,
    private val onEditPasswordDetails: () -> Unit,
    private val onEditEmailDetails: () -> Unit,
) : PageElementViewHolder<AccountDetailsElement>(containerView) {

    /**
     * Views are looked up on every bind, so the holder keeps no view references between binds;
     * payloads are ignored.
     */
    override fun bind(model: AccountDetailsElement, position: Int, payloads: List<Any>) {
        containerView.findViewById<Button>(ResourceIds.editAccountDetailsButton)
            .bindVisibilityAndClick(model.sectionUpdatable, onEditAccountDetails)

        containerView.findViewById<Button>(ResourceIds.editPasswordButton)
            .bindVisibilityAndClick(model.passwordUpdatable, onEditPasswordDetails)

        containerView.findViewById<Button>(ResourceIds.editEmailButton)
            .bindVisibilityAndClick(model.emailUpdatable, onEditEmailDetails)

        bindOptionalField(
            containerView.findViewById(ResourceIds.usernameLabel),
            containerView.findViewById(ResourceIds.username),
            model.username
        )

        // The model carries no password text, so when showPassword is true a fixed string resource
        // fills the value view; otherwise the password pair is hidden.
        val password = if (model.showPassword) {
            containerView.resources.getString(R.string.profile_details_password_text)
        } else {
            null
        }

        bindOptionalField(
            containerView.findViewById(ResourceIds.passwordLabel),
            containerView.findViewById(ResourceIds.password),
            password
        )

        bindOptionalField(
            containerView.findViewById(ResourceIds.emailLabel),
            containerView.findViewById(ResourceIds.email),
            model.emailAddress
        )
    }

    /**
     * Null and empty text both hide the whole pair, so an empty username also hides its label; the
     * label view may be absent, hence the nullable type, but the value view is required.
     */
    private fun bindOptionalField(label: TextView?, value: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            label?.visibility = View.GONE
            value.visibility = View.GONE
        } else {
            label?.visibility = View.VISIBLE
            value.visibility = View.VISIBLE
            value.text = text
        }
    }
}
