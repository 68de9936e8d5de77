/*
 * Shows the favourites store as a list. The constructor inflates the layout, binds views,
 * configures the RecyclerView for the ListPresentation and tracks an analytics event. While the
 * view is attached it subscribes to favourites(). Each emitted list toggles the empty state and
 * goes to the adapter, with a header inserted first in EMBEDDED mode. Detaching clears the
 * subscription, and the next attach builds a fresh one.
 */
package com.rallazo.app.ui.favourites.view;

import android.content.Context;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallazo.app.analytics.events.AnalyticsEvent;
import com.rallazo.app.ui.FeatureFlags;
import com.rallazo.app.ui.base.DividerDecorationFactory;
import com.rallazo.app.ui.custom_view.CustomView;
import com.rallazo.app.ui.favourites.adapter.FavouriteListMainViewHolder;
import com.rallazo.app.ui.favourites.adapter.FavouritesAdapter;
import com.rallazo.app.ui.favourites.adapter.HeaderItem;
import com.rallazo.app.ui.favourites.data.FavouritesStore;
import com.rallazo.app.ui.search.adapter.SearchItem;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo.widget.button.ConsolidationFavouriteCheckbox;
import com.rallazo3.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class FavouritesListView extends CustomView {

    private final FavouritesStore favourites;
    private FavouritesAdapter adapter;
    private ListPresentation listType;
    private CompositeDisposable subscription = new CompositeDisposable();

    @BindView(R.id.recyclerView_favourites_list)
    protected RecyclerView recyclerView;

    @BindView(R.id.favorite_empty_state_cl)
    protected ConstraintLayout emptyStateLayout;

    @BindView(R.id.favorite_empty_state)
    protected ConsolidationFavouriteCheckbox favouriteCheckbox;

    /**
     * Views must be bound before applyLayoutManager and setupAdapter touch recyclerView, and
     * listType must be set before setupAdapter reads it.
     */
    public FavouritesListView(ViewModelProvider.Factory viewModelFactory, FavouritesStore favourites, ListPresentation listType, Context context) {
        super(context);
        this.favourites = favourites;
        this.listType = listType;

        inflate(context, R.layout.view_favourites_list, this);
        ButterKnife.bind(this);

        applyLayoutManager();

        setupAdapter();

        Analytics.track(AnalyticsEvent.FAVOURITE_LIST);
    }

    /**
     * With the flag on nothing is set here, so recyclerView relies on what the inflated layout
     * supplies.
     */
    private void applyLayoutManager() {
        if (!FeatureFlags.flag.isEnabled()) {
            recyclerView.setLayoutManager(createLayoutManager());
        }
    }

    /**
     * STANDALONE passes true and EMBEDDED passes false as the first adapter argument, and both use
     * LIST_FULL_SCREEN rows. A null listType throws NullPointerException at the switch.
     */
    private void setupAdapter() {
        switch (listType) {
            case STANDALONE:
                adapter = new FavouritesAdapter(true, FavouriteListMainViewHolder.DisplayMode.LIST_FULL_SCREEN);
                break;
            case EMBEDDED:
                adapter = new FavouritesAdapter(false, FavouriteListMainViewHolder.DisplayMode.LIST_FULL_SCREEN);
                break;
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * STANDALONE gets the standalone divider; any other presentation gets the default one.
     */
    private RecyclerView.h createLayoutManager() {
        if (listType == ListPresentation.STANDALONE) {
            return DividerDecorationFactory.createStandaloneDivider(getContext());
        }
        return DividerDecorationFactory.createDivider(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscribeToFavourites();
    }

    private void subscribeToFavourites() {
        // Each attach replaces the container, so the subscription from a previous attach cycle is
        // not reused.
        subscription = new CompositeDisposable();
        subscription.add(favourites.favourites().subscribe(this::setFavorites, FavouritesListView::handleError));
    }

    private void unsubscribe() {
        subscription.clear();
    }

    /**
     * An empty list clears the adapter. Otherwise, for example, three favourites in EMBEDDED mode
     * reach the adapter as four items, with the header at position 0.
     */
    private void setFavorites(List<SearchItem> favouriteItems) {
        updateEmptyState(favouriteItems);

        if(favouriteItems.isEmpty()) {
            adapter.clear();
        } else {
            switch (listType) {
                case STANDALONE:
                    adapter.setItems(favouriteItems);
                    break;
                case EMBEDDED:
                    favouriteItems = addHeader(favouriteItems);
                    adapter.setItems(favouriteItems);
                    break;
                default:
                    throw new IllegalStateException(
                        "Provided type is not handled. Handled types are: STANDALONE and EMBEDDED");
            }
        }
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE, so the empty-state layout shows only for an empty
     * list. The checkbox inside it is set checked every time.
     */
    private void updateEmptyState(List<SearchItem> favouriteItems) {
        int hideEmptyState = 8;
        if(favouriteItems.isEmpty()) {
            hideEmptyState = 0;
        }
        favouriteCheckbox.setChecked(true);
        emptyStateLayout.setVisibility(hideEmptyState);
    }

    /**
     * The header is inserted into the same list object that was received, at index 0, so the
     * caller's list now holds it too.
     */
    private List<SearchItem> addHeader(List<SearchItem> favouriteItems) {
        HeaderItem header = new HeaderItem();
        header.setTitle(getFavouritesTitle());
        favouriteItems.add(0, header);
        return favouriteItems;
    }

    /**
     * toUpperCase() here uses the device's default locale.
     */
    private String getFavouritesTitle() {
        return getResources().getString(R.string.favourites_list_header).toUpperCase();
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear() disposes the current subscription but leaves the container usable.
        unsubscribe();
        super.onDetachedFromWindow();
    }

    /**
     * Errors are only logged. Under RxJava's contract the stream ends after onError, so the list
     * keeps its last content until the next attach resubscribes.
     */
    private static void handleError(Throwable throwable) {
        Log.e("FavouritesListView", "Failed to load favourites", throwable);
    }
}
