/*
 * Implemented by the Hilt component that ICAInventoryListActivityBase casts to inject the
 * activity.
 */
package com.rallazo.app.ui.ica.inventorylist;

public interface ICAInventoryListActivityInjector {
  void injectActivity(ICAInventoryListActivity activity);
}
