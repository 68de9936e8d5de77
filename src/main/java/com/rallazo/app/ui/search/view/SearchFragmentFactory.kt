package com.rallazo.app.ui.search.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.inventory.navigation.addInventoryNavigation
import com.rallazo.app.ui.FeatureFlags

/**
 * Creates the search fragment.
 *
 * @param fragmentTransaction: The fragment transaction handed to the inventory navigation.
 * @return the inventory fragment when the new design is enabled, else an [AirportSearchFragment].
 */
fun createSearchFragment(fragmentTransaction: FragmentTransaction): Fragment {
    // The flag is read on every call. The transaction is used only on the new-design path and is
    // left untouched otherwise.
    return if (FeatureFlags.isNewDesignEnabled) {
        addInventoryNavigation(fragmentTransaction)
    } else {
        AirportSearchFragment()
    }
}
