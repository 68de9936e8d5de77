/*
 * Callback through which the fragment component injects the members of a LoungeListFragment.
 */
package com.rallazo.feature.inventory.presentation.loungelist;

public interface LoungeListFragmentInjector {
    void injectFragment(LoungeListFragment fragment);
}
