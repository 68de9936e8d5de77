package app.ui.account

import android.content.Context
import app.list.ActionPageElement
import com.rallazo3.R

/**
 * With a private constructor, only the nested classes can extend this.
 */
abstract class ActionRowItem private constructor() : ActionPageElement() {

    /**
     * Nothing in this class assigns label or trailingIconRes, so subtitle and titleRes stay null.
     */
    private var label: CharSequence? = null

    private var trailingIconRes: Int? = null

    override val subtitle: CharSequence?
        get() = label

    /**
     * Every row shows the same forward icon.
     */
    override val iconRes: Int?
        get() = R.drawable.ic_forward_v_1_0

    override val titleRes: Int?
        get() = trailingIconRes

    class AccountBillingItem(context: Context) : ActionRowItem() {
        override val title: CharSequence = context.getString(R.string.account_and_billing_details_cta)
    }

    class DeleteAccountItem(context: Context) : ActionRowItem() {
        override val title: CharSequence = context.getString(R.string.delete_account_cta)
    }
}
