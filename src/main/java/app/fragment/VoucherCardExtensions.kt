/*
 * Creates a VoucherCardLayout over this fragment's view and registers it with the view lifecycle;
 * requireView throws if no view exists yet.
 */
package app.fragment

import androidx.fragment.app.Fragment
import com.rallazo.app.ui.voucher.VoucherCardLayout
import scheduler.SchedulerExecutor

fun Fragment.createVoucherCardLayout(executor: SchedulerExecutor): VoucherCardLayout {
    return VoucherCardLayout(
        containerView = requireView(),
        executor = executor
    ).also {
        viewLifecycleOwner.lifecycle.addObserver(it)
    }
}
