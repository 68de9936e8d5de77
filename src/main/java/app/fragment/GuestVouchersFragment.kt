/*
 * Lets the user choose how many people a voucher covers, from 1 up to the number given to
 * newInstance, and then replaces itself with a VoucherFragment. newInstance stores the args and
 * that limit in the arguments Bundle, and onCreate reads them back. onViewCreated wires the
 * increment, decrement and done buttons to a GuestCounterLayout, which holds the chosen count and
 * redraws the labels. Done copies the chosen count into the args for the voucher screen. Button
 * views are looked up once per view and cached until onDestroyView clears the cache.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.rallazo.app.ResourceIds
import com.rallazo.app.ui.offer_code.OfferCodeViewModel
import com.rallazo3.R
import app.resources.ResourceUtils

class GuestVouchersFragment : BaseHiltFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_guests_voucher
    /**
     * Read in onCreate; the same args, with guestsNumber replaced, go on to the voucher screen.
     */
    private lateinit var args: OfferCodeViewModel.Args.Create
    /**
     * This is the counter's upper limit, not its starting value; the counter always starts at 1.
     */
    private var guestsCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = arguments?.getParcelable(ARGS_KEY) ?: error("Please, make sure to call factory function to create it with arguments.")
        guestsCount = arguments?.getInt(GUESTS_NUMBER) ?: error("Please, make sure to call factory function to create it with arguments.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners capture this one layout, so every tap acts on the same counter; bind then
        // shows the limit and the start state.
        GuestCounterLayout(view, guestsCount).also {
            increment.setOnClickListener { _ -> onIncrement(it, view) }
            decrement.setOnClickListener { _ -> onDecrement(it, view) }
            done.setOnClickListener { _ -> onConfirm(it, view) }
            it.bind()
        }
    }

    private fun onIncrement(layoutContainer: GuestCounterLayout, view: View) {
        layoutContainer.increment()
    }

    private fun onDecrement(layoutContainer: GuestCounterLayout, view: View) {
        layoutContainer.decrement()
    }

    private fun onConfirm(layoutContainer: GuestCounterLayout, view: View) {
        navigateToVoucher(layoutContainer.count)
    }

    /**
     * The local args shadows the field; copy keeps every other value and replaces only
     * guestsNumber.
     */
    private fun navigateToVoucher(guestsNumber: Int) {
        val args = args.copy(
            guestsNumber = guestsNumber
        )
        VoucherFragment
            .newInstance(args)
            .also { voucherFragment ->
                parentFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, voucherFragment)
                    .commit()
            }
    }

    companion object {
        private const val ARGS_KEY = "ARGS_KEY"
        private const val GUESTS_NUMBER = "GUESTS_NUMBER"

        fun newInstance(
            args: OfferCodeViewModel.Args,
            guestsNumber: Int
        ): Fragment {
            // Throws IllegalStateException for 0 or fewer guests, since the counter starts at 1
            // and needs a limit of at least 1.
            check(guestsNumber >= 1) { "We can not show guest vouchers screen for no guests" }
            return GuestVouchersFragment().apply {
                this.arguments = Bundle().apply {
                    this.putParcelable(ARGS_KEY, args)
                    this.putInt(GUESTS_NUMBER, guestsNumber)
                }
            }
        }
    }

    /**
     * Holds views by id for the current view hierarchy only; it is cleared in onDestroyView so a
     * new view never reuses old ones.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * On a miss this falls back to findViewById and caches only non-null results, so a lookup made
     * before the view exists is tried again later.
     */
    private fun findCachedView(@IdRes id: Int): View? {
        return viewCache[id]
            ?: view?.findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    /**
     * These accessors work only while the view exists; a null lookup fails the cast.
     */
    private val increment: ImageView
        get() = findCachedView(ResourceIds.increment) as ImageView
    private val decrement: ImageView
        get() = findCachedView(ResourceIds.decrement) as ImageView
    private val done: Button
        get() = findCachedView(ResourceIds.done) as Button

    /**
     * Keeps the count between 1 and maxGuests and draws it into containerView; increment and
     * decrement move it by one and redraw only when it actually changes.
     */
    class GuestCounterLayout(val containerView: View, private val maxGuests: Int) {

        var count: Int = 1
            private set

        private fun updateUi() {
            containerView.findViewById<TextView>(ResourceIds.guest_count).text = "$count"
            // With maxGuests 3, for example: count 1 disables decrement and hides the guest label,
            // count 2 enables both buttons and shows one extra guest, and count 3 disables
            // increment. With maxGuests 1 only the first branch applies, and increment is disabled
            // because 1 < 1 is false.
            when {
                count == 1 -> {
                    containerView.findViewById<TextView>(ResourceIds.person_label).setText(R.string.you_only)
                    containerView.findViewById<TextView>(ResourceIds.guest_label).visibility = View.GONE
                    containerView.findViewById<ImageView>(ResourceIds.decrement).isEnabled = false
                    containerView.findViewById<ImageView>(ResourceIds.increment).isEnabled = count < maxGuests
                }
                // until excludes maxGuests, so the limit itself falls through to the next branch.
                count in 2 until maxGuests -> {
                    containerView.findViewById<ImageView>(ResourceIds.decrement).isEnabled = true
                    containerView.findViewById<ImageView>(ResourceIds.increment).isEnabled = true
                    updateGuestsLabel()
                }
                count == maxGuests -> {
                    containerView.findViewById<ImageView>(ResourceIds.increment).isEnabled = false
                    containerView.findViewById<ImageView>(ResourceIds.decrement).isEnabled = true
                    updateGuestsLabel()
                }
            }
        }

        /**
         * The count includes the user, so a count of 3 is shown as 2 extra guests.
         */
        private fun updateGuestsLabel() {
            containerView.findViewById<TextView>(ResourceIds.person_label).setText(R.string.you)
            (count - 1).let { guests ->
                containerView.findViewById<TextView>(ResourceIds.guest_label).apply {
                    this.visibility = View.VISIBLE
                    this.text = ResourceUtils.getFormattedString(
                        containerView.context,
                        R.string.plus_guests,
                        guests.toString()
                    )
                }
            }
        }

        /**
         * Does nothing at 1, so the count never drops below its start value.
         */
        fun decrement() {
            count.takeIf { it > 1 }?.let { old ->
                count = old - 1
                updateUi()
            }
        }

        /**
         * Does nothing at maxGuests, so the count never passes the limit.
         */
        fun increment() {
            count.takeIf { it < maxGuests }?.let { old ->
                count = old + 1
                updateUi()
            }
        }

        /**
         * Must be called once after construction; until then the labels do not show the count or
         * the limit.
         */
        fun bind() {
            containerView.findViewById<TextView>(ResourceIds.info_label).text = ResourceUtils.getFormattedString(
                containerView.context,
                R.string.maximum_guests,
                maxGuests.toString()
            )
            updateUi()
        }
    }

    /**
     * Cached views belong to the hierarchy being destroyed, so they are dropped here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
