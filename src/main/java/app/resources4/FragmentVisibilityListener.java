/*
 * Callback told when a fragment becomes visible or hidden, with the new state as a boolean.
 */
package app.resources4;

import androidx.fragment.app.Fragment;

public interface FragmentVisibilityListener {
    void onVisibilityChanged(Fragment fragment, boolean visible);
}
