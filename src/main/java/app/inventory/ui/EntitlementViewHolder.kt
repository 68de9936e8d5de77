/*
 * Renders one entitlement row from the shared view model's state. bind asks the view model to load
 * the element's id and then passes the current state to bindState. bindState switches the row
 * between loading, error, hidden and two loaded variants by toggling a progress bar, an error text
 * and a content group. The loaded variants fill a label, a cost and an amount in a colour chosen
 * per variant. Each branch sets the container's visibility itself, so the result does not depend
 * on the state bound before.
 */
package app.inventory.ui

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlStrings
import app.list.PageElementViewHolder
import app.resources.ResourceUtils
import com.rallazo.app.ui.rebranded_inventory.view.EntitlementPageElementViewModel
import com.rallazo.app.ui.rebranded_inventory.view.EntitlementPageElementViewModel.Allowance
import com.rallazo.app.ui.rebranded_inventory.view.EntitlementPageElementViewModel.State
import com.rallazo.app.ui.rebranded_inventory.view.EntitlementPageElementViewModel.State.Loaded
import com.rallazo3.R
import view.util.setVisible

class EntitlementViewHolder(
    private val containerView: View,
    private val viewModel: EntitlementPageElementViewModel
) : PageElementViewHolder<EntitlementElement>(containerView) {

    private val labelView: TextView = containerView.findViewById(R.id.label)
    private val costView: TextView = containerView.findViewById(R.id.cost)
    private val amountView: TextView = containerView.findViewById(R.id.amount)
    private val errorView: TextView = containerView.findViewById(R.id.error)
    private val guestInfoView: TextView = containerView.findViewById(R.id.guestInfo)
    private val progressBar: ProgressBar = containerView.findViewById(R.id.progressBar)
    private val groupView: Group = containerView.findViewById(R.id.group)
    /**
     * Formats an HTML string resource, passing the argument only when it is non-null, so a
     * resource without a placeholder is formatted with no argument.
     */
    private var amountFormatter: (Int, Any?) -> CharSequence = { stringRes, arg ->
        if (arg == null) {
            HtmlStrings.fromHtml(containerView.context, stringRes)
        } else {
            HtmlStrings.fromHtml(containerView.context, stringRes, arg)
        }
    }

    /**
     * Hides the amount view when there is no allowance, and otherwise shows it and lets the caller
     * fill the text; bindCost applies the same rule to the cost view.
     */
    private fun bindAmount(
        allowance: EntitlementPageElementViewModel.Allowance?,
        bindValue: (EntitlementPageElementViewModel.Allowance) -> Unit
    ) {
        if (allowance == null) {
            amountView.visibility = View.GONE
        } else {
            amountView.visibility = View.VISIBLE
            bindValue(allowance)
        }
    }

    private fun bindCost(text: String?, bindValue: (String) -> Unit) {
        if (text == null) {
            costView.visibility = View.GONE
        } else {
            costView.visibility = View.VISIBLE
            bindValue(text)
        }
    }

    /**
     * bindState calls this after setLoading(false), which has just shown the content group, so the
     * group must be hidden again here for the error text to appear alone.
     */
    private fun showError() {
        groupView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        errorView.setText(R.string.entitlements_error_loading)
    }

    /**
     * Unlimited allowances use the infinite resource with no argument, and specific ones pass
     * their value into the amount resource.
     */
    private fun buildAmountText(allowance: EntitlementPageElementViewModel.Allowance): CharSequence {
        return when (allowance) {
            is Allowance.Unlimited -> amountFormatter(R.string.entitlements_amount_infinite, null)
            is Allowance.Specific -> amountFormatter(R.string.entitlements_amount, allowance.value)
        }
    }

    /**
     * The label and the cost share the deluxe colour, and the cost and amount views are each
     * hidden when their value is null.
     */
    private fun bindDeluxeState(deluxeState: Loaded.Deluxe) {
        val color = ContextCompat.getColor(containerView.context, R.color.deluxe_included_type_label)
        labelView.setText(R.string.entitlements_deluxe_label_included)
        labelView.setTextColor(color)
        bindCost(deluxeState.entitlementCost) {
            costView.text = containerView.context.getString(R.string.entitlements_deluxe_cost, it)
            costView.setTextColor(color)
        }
        bindAmount(deluxeState.entitlementBalance) {
            amountView.text = buildAmountText(it)
        }
        guestInfoView.text = "[Guest access information]"
    }

    /**
     * The cost is always written here from entitlementCost, and the label and the cost share the
     * premium colour.
     */
    private fun bindPremiumState(premiumState: Loaded.Premium) {
        val color = ContextCompat.getColor(containerView.context, R.color.lounge_type_label)
        labelView.setText(R.string.entitlements_premium_label_included)
        labelView.setTextColor(color)
        costView.text =
            containerView.context.getString(R.string.entitlements_premium_cost, premiumState.entitlementCost)
        costView.setTextColor(color)
        bindAmount(premiumState.entitlementBalance) {
            amountView.text = buildAmountText(it)
        }
        guestInfoView.text = "[Guest access information]"
    }

    /**
     * Also hides any error text left by an earlier bind, because every branch of bindState except
     * Hidden calls this.
     */
    private fun setLoading(isLoading: Boolean) {
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        groupView.visibility = if (isLoading) View.GONE else View.VISIBLE
        errorView.visibility = View.GONE
    }

    /**
     * Has an effect only when the container is a ConstraintLayout; the dp value is converted to
     * pixels for its context and then set as the minimum height.
     */
    private fun applyMinHeight(minHeightDp: Int) {
        (containerView as? ConstraintLayout)?.run {
            minHeight = ResourceUtils.dpToPx(minHeightDp, containerView.context).toInt()
        }
    }

    /**
     * Loading and both loaded variants reserve a 160 dp minimum height, while Error sets it to 0
     * so the row can shrink to the error text. Hidden only hides the container and leaves the
     * inner views as they were.
     */
    fun bindState(state: State) {
        when (state) {
            State.Loading -> {
                containerView.setVisible(true)
                applyMinHeight(MIN_HEIGHT)
                setLoading(true)
            }
            is State.Loaded.Deluxe -> {
                containerView.setVisible(true)
                applyMinHeight(MIN_HEIGHT)
                setLoading(false)
                bindDeluxeState(state)
            }
            is State.Loaded.Premium -> {
                containerView.setVisible(true)
                applyMinHeight(MIN_HEIGHT)
                setLoading(false)
                bindPremiumState(state)
            }
            State.Loaded.Hidden -> {
                containerView.setVisible(false)
            }
            State.Error -> {
                containerView.setVisible(true)
                applyMinHeight(ZERO)
                setLoading(false)
                showError()
            }
        }
    }

    /**
     * Requests loading for this element's id, then binds whatever state the view model holds when
     * load returns; a null state hides the row.
     */
    override fun bind(model: EntitlementElement, position: Int, payloads: List<Any>) {
        with(viewModel) {
            load(model.id)
            val entitlementPageState = state.value
            if (entitlementPageState == null) {
                containerView.setVisible(false)
            } else {
                bindState(entitlementPageState)
            }
        }
    }

    private companion object {
        const val MIN_HEIGHT = 160
        const val ZERO = 0
    }
}
