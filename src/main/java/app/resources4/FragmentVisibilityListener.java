package app.resources4;

import androidx.fragment.app.j_2;

public interface FragmentVisibilityListener {
    /**
     * One callback covers both directions; read visible to tell showing from hiding.
     */
    void onVisibilityChanged(j_2 fragment, boolean visible);
}
