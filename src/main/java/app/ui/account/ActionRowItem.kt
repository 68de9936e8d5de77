/*
 * Account page rows that share a forward icon and differ only in their title, which is read from a
 * string resource when each item is created.
 */
package app.ui.account

import android.content.Context
import app.list.ActionPageElement
import com.rallazo3.R

/**
 * The private constructor limits subclasses to the nested classes below.
 */
abstract class ActionRowItem private constructor() : ActionPageElement() {

    private var label: CharSequence? = null

    private var trailingIconRes: Int? = null

    override fun getSubtitle(): CharSequence? = label

    override fun getIconRes(): Int? = R.drawable.ic_forward_v_1_0

    override fun getTitleRes(): Int? = trailingIconRes

    class AccountBillingItem(context: Context) : ActionRowItem() {
        /**
         * Resolved once at construction, so later locale changes do not update an existing item.
         */
        private val title: CharSequence = context.getString(R.string.account_and_billing_details_cta)

        override fun getTitle(): CharSequence = title
    }

    class DeleteAccountItem(context: Context) : ActionRowItem() {
        private val title: CharSequence = context.getString(R.string.delete_account_cta)

        override fun getTitle(): CharSequence = title
    }
}
