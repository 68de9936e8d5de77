/*
 * Hosts a vertical offer list with a collapsing toolbar. onCreate first installs the toolbar as
 * the activity's action bar, then wires the RecyclerView to the shared adapter, a
 * ToolbarScrollListener and a touch listener. containerView, adapter and itemSelectedCallback must
 * be set before onCreate, because both setup steps dereference them and the click listener
 * captures the callback at that moment. setHeader and setElements push data into the adapter and
 * redraw the whole list. onDestroy detaches the adapter and the scroll listener.
 */
package com.rallazo.app.ui.offers.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarExtensionsKt;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallazo.app.R;
import com.rallazo.app.ui.CarouselTouchListener;
import com.rallazo.app.ui.carousel.CarouselView;
import com.rallazo.app.ui.carousel.OfferItem;
import com.rallazo.app.ui.offers.model.OfferHeaderItem;
import com.rallazo.app.views.toolbar.ToolbarScrollListener;
import com.rallazo.widget.list.ListElement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import view.util.ViewExtensionsKt;

public final class CarouselLayoutContainerOfferListOldPP implements LifecycleObserver, CarouselView {

    private View containerView;

    public View getContainerView() {
        return containerView;
    }

    private OfferListAdapter adapter;
    /**
     * Read once, in setupRecyclerView. A callback assigned after that does not reach the click
     * listener already built.
     */
    private Function1<ListElement, Unit> itemSelectedCallback;

    @Override
    public void onCreate() {
        setupToolbar();
        setupRecyclerView();
    }

    /**
     * The title goes to the toolbar for any header. Only an OfferHeaderItem is also handed to the
     * adapter, followed by a full refresh because the header row's content changed.
     */
    @Override
    public void setHeader(CarouselView.Header header) {
        View view = getContainerView();
        TextView textView = (view.findViewById(R.id.toolbar)).findViewById(R.id.navbarTitle);
        textView.setText(header.getTitle());
        if (header instanceof OfferHeaderItem) {
            adapter.setHeader((OfferHeaderItem) header);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the adapter's items and refreshes every row, with no per-item diff.
     */
    @Override
    public void setElements(List<? extends ListElement> elements) {
        adapter.setItems(elements);
        adapter.notifyDataSetChanged();
    }

    /**
     * Unhooks the adapter and scroll listener so the RecyclerView stops holding them; the item
     * touch listener added in setup stays attached.
     */
    @Override
    public void onDestroy() {
        RecyclerView recyclerView = getContainerView().findViewById(R.id.rv_offers);
        recyclerView.setAdapter(null);
        recyclerView.setOnScrollChangeListener(null);
    }

    private void setupToolbar() {
        View view = getContainerView();
        Activity activity = ViewExtensionsKt.findActivity(view);
        // Only an AppCompatActivity can take the toolbar as its support action bar. With any other
        // host this block is skipped, while the extension call below runs either way.
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) activity;
            compatActivity.setSupportActionBar(getContainerView().findViewById(R.id.toolbar));
            ActionBar actionBar = compatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        Toolbar toolbar = (getContainerView().findViewById(R.id.toolbar));
        ToolbarExtensionsKt.setAsSupportActionBar((toolbar));
    }

    private void setupRecyclerView() {
        Toolbar toolbar = (containerView.findViewById(R.id.toolbar));
        View toolbarView = toolbar;
        TextView titleTextView = toolbarView.findViewById(R.id.navbarTitle);
        // Passes 0 as the last argument, where the profile screen passes its header height.
        ToolbarScrollListener scrollListener = new ToolbarScrollListener(toolbarView, titleTextView, 0.0F);
        RecyclerView recyclerView = (containerView.findViewById(R.id.rv_offers));
        recyclerView.setLayoutManager(new LinearLayoutManager(containerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollChangeListener(scrollListener);
        Context context = containerView.getContext();
        RecyclerView recyclerViewCustom = (containerView.findViewById(R.id.rv_offers));
        // CarouselTouchListener resolves each tap to a row position, and this listener then looks
        // the element up through the adapter.
        CarouselTouchListener.OnItemClickListener onClick = new CarouselItemClickListener(adapter, itemSelectedCallback);
        recyclerView.addOnItemTouchListener(new CarouselTouchListener(context, recyclerViewCustom, onClick));
    }

    /**
     * Forwards a tap to the callback only for elements marked OfferItem.OfferItemMarker. A null
     * callback and long presses do nothing.
     */
    private static final class CarouselItemClickListener implements CarouselTouchListener.OnItemClickListener {

        private final OfferListAdapter adapter;
        private final Function1<ListElement, Unit> callback;

        public CarouselItemClickListener(OfferListAdapter adapter, Function1<? super ListElement, Unit> callback) {

            this.adapter = adapter;
            // The cast narrows the wildcard type so invoke can take a ListElement directly.
            this.callback = (Function1<ListElement, Unit>) callback;
        }

        @Override
        public void onItemClick(View view, int position) {
            // Position 0 holds the header, so only later rows are offers
            if (position > 0) {
                ListElement listElement = adapter.getItem(position);

                if (listElement instanceof OfferItem.OfferItemMarker) {
                    if (callback != null) {
                        callback.invoke(listElement);
                    }
                }
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    }
}
