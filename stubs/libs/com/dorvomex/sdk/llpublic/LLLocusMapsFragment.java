// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the map fragment. The map renderer is not rebuilt:
// the fragment shows which venue (and asset version) and which POI are open, keeps the opened POIs as its
// back stack, and reports initialization progress to the SDK's injector once a venue is shown.
package com.dorvomex.sdk.llpublic;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.Deque;

public class LLLocusMapsFragment extends Fragment {

    private final Deque<String> poiBackStack = new ArrayDeque<>();
    private String venueId;
    private String assetVersion;
    private LLVenueFiles venueFiles;
    private TextView label;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        label = new TextView(inflater.getContext());
        label.setGravity(Gravity.CENTER);
        root.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        render();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        label = null;
    }

    /** Opens a venue at the given asset version; a new venue clears the POIs opened in the old one. */
    public void showVenue(String venueId, String assetVersion, LLVenueFiles files) {
        if (this.venueId == null || !this.venueId.equals(venueId)) {
            poiBackStack.clear();
        }
        this.venueId = venueId;
        this.assetVersion = assetVersion;
        this.venueFiles = files;
        render();
        LLOnProgressListener listener =
                LLDependencyInjector.Companion.getSingleton().getOnInitializationProgressListener();
        if (listener != null) {
            listener.onProgressUpdate(1.0, venueId);
        }
    }

    /** Opens a POI of the shown venue on top of the ones opened before. */
    public void showPOI(String poiId) {
        poiBackStack.push(poiId);
        render();
    }

    public boolean hasBackStackItems() {
        return !poiBackStack.isEmpty();
    }

    /** Closes the POI opened last. */
    public void popBackStack() {
        poiBackStack.poll();
        render();
    }

    private void render() {
        if (label == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (venueId != null) {
            text.append(venueId);
            if (assetVersion != null) {
                text.append(" (").append(assetVersion).append(')');
            }
        }
        String poiId = poiBackStack.peek();
        if (poiId != null) {
            text.append('\n').append(poiId);
        }
        label.setText(text);
    }
}
