/*
 * Component hook that member-injects a LoungeInventoryFragment; HiltFragment calls it on first
 * attach.
 */
package app.inventory.ui;

public interface FragmentInjector {

  void inject(LoungeInventoryFragment fragment);

}
