package redemption;

import androidx.fragment.app.Fragment;

/**
 * A fragment of the redemption flow. The fragment component implements Injector, through which
 * the fragment is injected.
 */
public class RedemptionFragment extends Fragment {

    /**
     * Implemented by the fragment component.
     */
    public interface Injector {
        void inject(RedemptionFragment fragment);
    }
}
