// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the map fragment. The map renderer is not rebuilt: the
// fragment draws no map. It reads the venue it is given through the SDK's asset loading (venue data, POIs and
// navigation graph), lists the venue's POIs (a tapped one opens), shows the open POI with its level and, for a POI
// opened over another, the shortest route from that one; it keeps the opened POIs as its back stack, reports
// initialization progress to the SDK's injector once a venue is shown, and a venue it cannot read to the
// injector's failure listener. It logs the SDK's analytics events for what it shows (the venue loaded, each
// point of interest viewed, by the member's tap or by the app), which the SDK queues for its synchronizer.
package com.dorvomex.sdk.llpublic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.llprivate.AnalyticsEventLogicKt;
import com.dorvomex.sdk.llprivate.AnalyticsEventQueueKt;
import com.dorvomex.sdk.llprivate.NavPath;
import com.dorvomex.sdk.llprivate.OpenVenue;
import com.dorvomex.sdk.llprivate.POI;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;

public class LLLocusMapsFragment extends Fragment {

    private final Deque<String> poiBackStack = new ArrayDeque<>();
    private String venueId;
    private String assetVersion;
    private OpenVenue openVenue;
    private TextView label;
    private LinearLayout poiList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ScrollView root = new ScrollView(inflater.getContext());
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        label = new TextView(inflater.getContext());
        poiList = new LinearLayout(inflater.getContext());
        poiList.setOrientation(LinearLayout.VERTICAL);
        column.addView(label);
        column.addView(poiList);
        root.addView(column);
        render();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        label = null;
        poiList = null;
    }

    /** Opens a venue at the given asset version; a new venue clears the POIs opened in the old one. */
    public void showVenue(String venueId, String assetVersion, LLVenueFiles files) {
        if (this.venueId == null || !this.venueId.equals(venueId)) {
            poiBackStack.clear();
        }
        this.venueId = venueId;
        this.assetVersion = assetVersion;
        LLDependencyInjector injector = LLDependencyInjector.Companion.getSingleton();
        try {
            openVenue = OpenVenue.load(venueId, assetVersion, files);
        } catch (Throwable t) {
            openVenue = null;
            render();
            if (injector.getOnFailureListener() != null) {
                injector.getOnFailureListener().onFailure(t);
            }
            return;
        }
        render();
        // The venue's files are those the venue list named at this asset version (downloaded, or cached copies).
        AnalyticsEventQueueKt.logAnalyticsEventInBackground(() -> AnalyticsEventLogicKt.createAnalyticsEventJSONStringVenueLoad(
                AnalyticsEventQueueKt.analyticsInstallID(), venueId, assetVersion, true));
        if (injector.getOnInitializationProgressListener() != null) {
            injector.getOnInitializationProgressListener().onProgressUpdate(1.0, venueId);
        }
    }

    /** Opens a POI of the shown venue on top of the ones opened before. */
    public void showPOI(String poiId) {
        showPOI(poiId, false);
    }

    /** A POI opened by the member's tap in the list, or by the app. */
    private void showPOI(String poiId, boolean byUser) {
        poiBackStack.push(poiId);
        render();
        String venue = venueId;
        if (venue != null) {
            AnalyticsEventQueueKt.logAnalyticsEventInBackground(() -> AnalyticsEventLogicKt.createAnalyticsEventJSONStringEntityView(
                    AnalyticsEventQueueKt.analyticsInstallID(), venue, poiId, null, byUser, byUser ? "poiList" : null,
                    Collections.<String>emptyList()));
        }
    }

    public boolean hasBackStackItems() {
        return !poiBackStack.isEmpty();
    }

    /** Closes the POI opened last. */
    public void popBackStack() {
        poiBackStack.poll();
        render();
    }

    private POI poi(String poiId) {
        return poiId == null || openVenue == null ? null : openVenue.poi(poiId);
    }

    private void render() {
        if (label == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (venueId != null) {
            text.append(openVenue != null ? openVenue.getVenue().getName() : venueId);
            if (assetVersion != null) {
                text.append(" (").append(assetVersion).append(')');
            }
        }
        Iterator<String> opened = poiBackStack.iterator();
        String poiId = opened.hasNext() ? opened.next() : null;
        POI poi = poi(poiId);
        if (poi != null) {
            text.append('\n').append(poi.getName())
                    .append('\n').append(poi.getLevel().getName()).append(", ").append(poi.getLevel().getDetails());
            POI from = poi(opened.hasNext() ? opened.next() : null);
            NavPath route = from == null || from == poi ? null : openVenue.route(from, poi);
            if (route != null) {
                text.append('\n').append(getString(R.string.ll_route_from, from.getName(),
                        Math.round(route.getDistanceInMeters())));
            }
        } else if (poiId != null) {
            text.append('\n').append(poiId);
        }
        label.setText(text);
        poiList.removeAllViews();
        if (openVenue != null) {
            for (POI each : openVenue.getPois()) {
                TextView row = new TextView(requireContext());
                row.setText(each.getName());
                row.setOnClickListener(v -> showPOI(each.getId(), true));
                poiList.addView(row);
            }
        }
    }
}
