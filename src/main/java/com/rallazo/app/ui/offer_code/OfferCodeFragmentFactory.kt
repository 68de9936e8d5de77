package com.rallazo.app.ui.offer_code

import androidx.fragment.app.Fragment
import com.rallazo.app.ui.offer_code.OfferCodeViewModel.Args
import app.config4.Brand
import app.config4.EnvironmentConfig
import app.fragment.GuestVouchersFragment
import app.fragment.VoucherFragment
import javax.inject.Inject

class OfferCodeFragmentFactory @Inject constructor(
    private val appDetails: EnvironmentConfig
) {
    /**
     * Plain offer args always open the single voucher screen.
     */
    fun createFragment(args: Args): Fragment {
        return when (args) {
            is Args.Show -> {
                VoucherFragment.newInstance(args)
            }
            is Args.Create -> {
                val guestsNumber = args.guestsNumber
                when {
                    // An unknown guest count falls back to the single voucher screen.
                    guestsNumber == null -> VoucherFragment.newInstance(args)
                    // The per-guest voucher screen is used only if the brand is neither LK nor PP,
                    // isOffer is false and there is at least one guest. Every other case gets
                    // the single voucher.
                    appDetails.brand != Brand.LK && appDetails.brand != Brand.PP && !args.isOffer && guestsNumber >= 1 -> {
                        GuestVouchersFragment.newInstance(
                            args,
                            guestsNumber
                        )
                    }
                    else -> VoucherFragment.newInstance(args)
                }
            }
        }
    }
}
