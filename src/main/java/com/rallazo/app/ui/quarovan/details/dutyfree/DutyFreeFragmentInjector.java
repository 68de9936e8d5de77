package com.rallazo.app.ui.quarovan.details.dutyfree;

/**
 * ViewSubcomponent implements this, so the generated component injects DutyFreeDetailsFragment.
 */
public interface DutyFreeFragmentInjector {
  void injectFragment(DutyFreeDetailsFragment fragment);
}
