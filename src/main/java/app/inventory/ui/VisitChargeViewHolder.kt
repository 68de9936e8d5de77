/*
 * Renders the visit charge state into one list row. A Loading state shows only the progress bar.
 * An Error state shows a centred failure message with a retry button that asks the view model to
 * refresh. A Loaded state shows the content text, or hides the whole row when that text is blank.
 * bind calls refreshIfNeeded and then draws whatever state the view model already holds; later
 * states arrive through the observer set up in bindVisitCharge.
 */
package app.inventory.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.rallazo.app.ResourceIds
import app.list.PageElementViewHolder
import com.rallazo.app.ui.rebranded_inventory.view.VisitChargePageElementViewModel
import view.util.setVisible
import com.rallazo3.R
import kotlinx.android.extensions.LayoutContainer

class VisitChargeViewHolder(
    override val containerView: View,
    private val viewModel: VisitChargePageElementViewModel
) : PageElementViewHolder<DefaultInstance>(containerView), LayoutContainer {


    fun bindState(state: VisitChargePageElementViewModel.State) {
        when (state) {
            is VisitChargePageElementViewModel.State.Error -> {
                // The row is made visible first because a blank Loaded state may have hidden it.
                containerView.setVisible(true)
                containerView.run {
                    findViewById<Button>(ResourceIds.retryButton)?.visibility = View.VISIBLE
                    findViewById<TextView>(ResourceIds.messageText)?.visibility = View.VISIBLE
                    findViewById<ContentLoadingProgressBar>(ResourceIds.progressBar)?.visibility = View.GONE
                    // Alignment is set in each branch that shows the message, because the Loaded
                    // branch sets start alignment on the same text view.
                    findViewById<TextView>(ResourceIds.messageText)?.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    findViewById<TextView>(ResourceIds.messageText)?.setText(R.string.error_data_loading_failed)
                    // The listener is set again on each Error render and replaces the previous
                    // one.
                    findViewById<Button>(ResourceIds.retryButton)?.setOnClickListener { onRetryClick(this@VisitChargeViewHolder, it) }
                }
            }
            is VisitChargePageElementViewModel.State.Loading -> {
                containerView.setVisible(true)
                containerView.run {
                    findViewById<Button>(ResourceIds.retryButton)?.visibility = View.GONE
                    findViewById<TextView>(ResourceIds.messageText)?.visibility = View.GONE
                    findViewById<ContentLoadingProgressBar>(ResourceIds.progressBar)?.visibility = View.VISIBLE
                }
            }
            is VisitChargePageElementViewModel.State.Loaded -> {
                // Null, empty or whitespace-only content hides the row instead of showing an empty
                // message.
                if (state.content.isNullOrBlank()) {
                    containerView.setVisible(false)
                } else {
                    containerView.setVisible(true)
                    containerView.run {
                        findViewById<Button>(ResourceIds.retryButton)?.visibility = View.GONE
                        findViewById<TextView>(ResourceIds.messageText)?.visibility = View.VISIBLE
                        findViewById<ContentLoadingProgressBar>(ResourceIds.progressBar)?.visibility = View.GONE
                        findViewById<TextView>(ResourceIds.messageText)?.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        findViewById<TextView>(ResourceIds.messageText)?.text = state.content
                    }
                }
            }
        }
    }

    override fun bind(data: DefaultInstance, position: Int, payloads: List<Any>) {

        viewModel.refreshIfNeeded()
        // With no state yet, the row stays hidden until the observer delivers one.
        viewModel.state.value?.let { state -> bindState(state) } ?: run {
            containerView.setVisible(false)
        }
    }

    private fun onRetryClick(holder: VisitChargeViewHolder, view: View) {
        holder.viewModel.refreshIfNeeded()
    }
}
