/*
 * Component hook that member-injects a FacilitiesFragment; HiltFragmentAlt calls it on first
 * attach.
 */
package app.inventory.ui;

public interface DetailsInjector {

  void injectDetails(FacilitiesFragment fragment);

}
