/*
 * Custom layout that lists airport map entries sorted by title and opens a map screen when one is
 * tapped. The constructor inflates the layout, builds the adapter with this view as its click
 * listener and hands the toolbar to the host. Each attach to the window subscribes to the view
 * model's maps, sorts them and pushes them with a header into the adapter; detach disposes that
 * subscription. A tap starts MapActivity for an item with a code, then reports the item to the
 * view model.
 */
package com.rallazo.app.ui.airport_maps_list;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velnono.list.AirportListAdapter;
import analytics.EventTracker;
import analytics.ScreenName;
import app.ui2.DividerDecoration;
import com.rallazo.app.ui.maps.MapActivity;
import com.rallazo3.R;
import io.reactivex.disposables.CompositeDisposable;
import app.ui.toolbar.ToolbarElevationListener;
import view.util.ViewExtensionsKt;

import java.util.Collections;
import java.util.List;

public class AirportMapListView extends ConstraintLayout implements AirportMapItemClickListener {
    private Toolbar toolbar;
    private TextView titleView;
    private AirportListAdapter adapter;
    private RecyclerView recyclerView;
    private final AirportMapListViewModel viewModel;
    private CompositeDisposable disposables = new CompositeDisposable();
    private EventTracker analytics;

    public AirportMapListView(
            Context context,
            AttributeSet attrs,
            AirportMapListViewModel viewModel,
            ToolbarHost host,
            EventTracker analytics
    ) {
        super(context, attrs);

        this.viewModel = viewModel;

        inflate(context, R.layout.view_airport_map_list, this);

        recyclerView = findViewById(R.id.recycler_view);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.navbarTitle);
        this.analytics = analytics;

        // Both calls use recyclerView, toolbar and titleView, so the lookups above must come
        // first.
        initViews();
        setupToolbar(host);
    }

    private void setupToolbar(ToolbarHost host) {
        host.setToolbar(toolbar);
        attachScrollListener();
        titleView.setText(R.string.wayfinding_list_title);
    }

    private void showMaps(List<AirportItem> airports)
            throws Exception {
        adapter.setHeader(createHeaderItem());
        adapter.setAirports(airports);
        // Redraws the whole list, header included, on every emission.
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        adapter = new AirportListAdapter();
        adapter.setClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setAdapter(adapter);
    }

    private void attachScrollListener() {
        ToolbarElevationListener listener = new ToolbarElevationListener(toolbar, titleView, 0);
        recyclerView.setOnScrollChangeListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh container is needed here because detach disposed the previous one, and a
        // disposed CompositeDisposable would cancel the new subscription at once.
        disposables = new CompositeDisposable();
        disposables.add(
                viewModel.getMaps()
                         .map(AirportMapListView::sortMaps)
                         .subscribe(this::showMaps, AirportMapListView::ignoreError)
        );
        // Tracked on each attach, so re-attaching the view logs the screen again.
        analytics.track(ScreenName.ALL_MAPS.getScreen());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.dispose();
    }

    @Override
    public void onMapItemClick(AirportItem item) {
        String code = item.getCode();
        // An item without a code opens no screen but is still passed to selectMap.
        if (code != null) {
            Activity activity = ViewExtensionsKt.findActivity(this);
            if (activity != null) {
                activity.startActivity(MapActivity.Companion.createIntent(activity, code, null));
            }
        }
        viewModel.selectMap(item);
    }

    private MapListHeader createHeaderItem() {
        final String title = resolveString(R.string.wayfinding_list_title);
        final String description = resolveString(R.string.wayfinding_list_description);
        return new MapListHeader(title, description);
    }

    private RecyclerView.ItemDecoration createItemDecoration() {
        return DividerDecoration.create(getContext());
    }

    private String resolveString(int res) {
        Resources resources = getResources();
        return resources.getString(res);
    }

    private static int compareItems(AirportItem a, AirportItem b) {
        // String.compareTo orders by UTF-16 code, so it is case-sensitive: "Zurich" sorts before
        // "amsterdam". A null title throws, and that error goes to ignoreError.
        return a.getTitle().compareTo(b.getTitle());
    }

    private static List<AirportItem> sortMaps(List<AirportItem> maps)
            throws Exception {
        // Sorts in place and returns the same list, so the view model must emit a mutable list; an
        // unmodifiable one fails with UnsupportedOperationException, which is sent to ignoreError.
        Collections.sort(maps, AirportMapListView::compareItems);
        return maps;
    }

    // Load errors are ignored; the list simply stays empty.
    private static void ignoreError(Throwable t)
            throws Exception {
    }
}
