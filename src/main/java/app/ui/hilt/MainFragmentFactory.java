package app.ui.hilt;

import androidx.fragment.app.Fragment;

import com.rallazo.app.ui.more.MoreFragment;

import app.ui.NewDesignPreferences;

public final class MainFragmentFactory {
  /**
   * Creates the Main fragment instance depending on the new design availability.
   */
  public static final Fragment createFragment() {
    // The preference is read on each call (isReady, the design switch's value; isEnabled only tells
    // whether the switch is offered); when the new design is off, MoreFragment is returned.
    return NewDesignPreferences.INSTANCE.isReady()
        ? MainFragment.Companion.newInstance()
        : MoreFragment.Companion.create();
  }
}
