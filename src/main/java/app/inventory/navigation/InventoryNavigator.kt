/*
 * Adds a nav host for the inventory graph over the activity's content view and makes it primary;
 * the caller commits the transaction.
 */
package app.inventory.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.NavHostFragment

fun addInventoryNavigation(fragmentTransaction: FragmentTransaction): Fragment {
    val finalHost = NavHostFragment.create(R.xml.inventory)
    fragmentTransaction.add(android.R.id.content, finalHost)
    fragmentTransaction.setPrimaryNavigationFragment(finalHost)
    return finalHost
}
