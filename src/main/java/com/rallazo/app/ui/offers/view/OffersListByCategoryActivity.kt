/*
 * Hosts a list of offers for one category. createIntent stores the OffersArgs under a fixed extra
 * key. onCreate reads them back and puts an OffersListFragment into the container.
 */
package com.rallazo.app.ui.offers.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.rallazo.app.ui.offers.viewmodel.OffersListByCategoryViewModel
import com.rallazo3.R

class OffersListByCategoryActivity : HiltOffersListByCategoryActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            createOfferListFragment()?.also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, it)
                    .commit()
            }
        }
    }

    private fun createOfferListFragment(): Fragment? {
        // If the extra is missing, this returns null and the container stays empty.
        return intent.getParcelableExtra<OffersListByCategoryViewModel.OffersArgs>(EXTRA_ARGS_KEY)?.let {
            return OffersListFragment.create(it)
        }
    }

    companion object Launcher {
        private const val EXTRA_ARGS_KEY = "OFFER_LIST_ARGS"
        fun createIntent(
            context: Context,
            args: OffersListByCategoryViewModel.OffersArgs
        ): Intent {
            return Intent(context, OffersListByCategoryActivity::class.java).apply {
                putExtra(EXTRA_ARGS_KEY, args)
            }
        }
    }
}
