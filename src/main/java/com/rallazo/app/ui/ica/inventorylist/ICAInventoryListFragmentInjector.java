/*
 * Implemented by the Hilt component that ICAInventoryListFragmentBase casts to inject the
 * fragment.
 */
package com.rallazo.app.ui.ica.inventorylist;

public interface ICAInventoryListFragmentInjector {
  void injectFragment(InventoryCategoryFragment fragment);
}
