/*
 * Shows an offer-code screen by placing a fragment in a container layout. createIntent stores the
 * Args as an extra, and onCreate reads them back and has the injected factory build the fragment.
 */
package com.rallazo.app.ui.offer_code

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo3.R
import javax.inject.Inject

class OfferCodeActivity : HiltOfferCodeActivityBase() {

    @Inject
    lateinit var voucherFragmentFactory: OfferCodeFragmentFactory

    companion object {
        private const val EXTRA_ARGS = "EXTRA_ARGS"

        fun createIntent(context: Context, args: OfferCodeViewModel.Args): Intent {
            val parametersIntent = Intent(context, OfferCodeActivity::class.java)
            parametersIntent.putExtra(EXTRA_ARGS, args)
            return parametersIntent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            // A missing extra ends onCreate early and leaves the container empty.
            val args = intent?.getParcelableExtra<OfferCodeViewModel.Args>(EXTRA_ARGS)
                ?: return
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    voucherFragmentFactory.createFragment(args)
                )
                .commit()
        }
    }
}
