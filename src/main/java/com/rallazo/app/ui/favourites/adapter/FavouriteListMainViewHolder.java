/*
 * Renders one favourite row. The constructor picks a layout from the feature flag and the display
 * mode, inflates it, binds its views with ButterKnife and clips the image to its outline. bind()
 * then fills the texts, starts a Glide image load and wires the row and checkbox clicks back to
 * the FavouriteItem. The image and the shortcut text share one slot, and showImage swaps between
 * them once loading resolves or is skipped. A checkbox click flips both the widget and the item's
 * favourite flag before the item is told it changed.
 */
package com.rallazo.app.ui.favourites.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.rallazo.app.ui.FeatureFlags;
import com.rallazo.widget.button.ConsolidationFavouriteCheckbox;
import com.rallazo3.R;

public class FavouriteListMainViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.info_row_title)
    protected TextView title;
    @BindView(R.id.info_row_desc)
    protected TextView description;
    @BindView(R.id.info_row_shortcut)
    protected TextView shortcut;
    @BindView(R.id.favourite_checkbox)
    protected ConsolidationFavouriteCheckbox favouriteCheckbox;
    @BindView(R.id.info_row_image)
    protected ImageView loungeImage;
    @BindView(R.id.label_pre_book)
    protected View labelPreBook;

    /**
     * ButterKnife can only bind after super() has stored itemView. Passing attachToRoot false
     * leaves attaching the row to the RecyclerView.
     */
    protected FavouriteListMainViewHolder(ViewGroup parent, DisplayMode displayMode) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(getRowLayout(displayMode), parent, false));
        ButterKnife.bind(this, itemView);
        displayLoungeImageWithSquaredCorners();
    }

    private static int getRowLayout(DisplayMode displayMode) {
        if (FeatureFlags.flag.isEnabled()) {
            return displayMode == DisplayMode.LIST_FULL_SCREEN
                    ? R.layout.bookmark_list_row
                    : R.layout.bookmark_carousel_item;
        }
        return R.layout.favourite_list_row;
    }

    /**
     * Clipping to the outline keeps the drawn image inside the view's outline rather than spilling
     * past its shape.
     */
    private void displayLoungeImageWithSquaredCorners() {
        loungeImage.setClipToOutline(true);
    }

    /**
     * Runs on every rebind of a recycled holder. The row click listener is replaced each time, so
     * it always refers to the current item.
     */
    public void bind(FavouriteItem item, boolean isFavouritingAvailable) {
        loadLoungeImage(item);
        title.setText(item.getTitle());
        description.setText(item.getDescription());
        itemView.setOnClickListener(view -> onRowClicked(item, view));
        bindFavouriteCheckbox(item, isFavouritingAvailable);
    }

    /**
     * The clicked view is ignored; only the item decides what opens.
     */
    private static void onRowClicked(FavouriteItem item, View view) {
        item.openDetails();
    }

    /**
     * GONE removes the checkbox from layout entirely. Its checked state and listener are only
     * refreshed when favouriting is available.
     */
    private void bindFavouriteCheckbox(FavouriteItem item, boolean isFavouritingAvailable) {
        if (isFavouritingAvailable) {
            favouriteCheckbox.setVisibility(View.VISIBLE);
            favouriteCheckbox.setChecked(item.isFavourite());
            favouriteCheckbox.setOnClickListener(view -> onCheckboxClicked(item, view));
        } else {
            favouriteCheckbox.setVisibility(View.GONE);
        }
    }

    /**
     * The order is widget, then model, then callback, so onFavouriteChanged already sees the new
     * state. For example, a favourite item with a checked box ends up unchecked, with
     * isFavourite() false, before the item is notified.
     */
    private void onCheckboxClicked(FavouriteItem item, View view) {
        favouriteCheckbox.toggle();
        toggleFavourite(item);
        item.onFavouriteChanged();
    }

    /**
     * With no image or no context, the shortcut text is shown straight away. Otherwise Glide loads
     * the URL with a circle crop when the flag is off and a center crop when it is on.
     */
    private void loadLoungeImage(FavouriteItem item) {
        Context context = loungeImage.getContext();
        if (item.getImage() != null && context != null) {
            String url = item.getImage().getUrl();
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(url);
            if(!FeatureFlags.flag.isEnabled()) {
                requestBuilder = requestBuilder.apply(RequestOptions.circleCropTransform());
            } else {
                requestBuilder = requestBuilder.apply(RequestOptions.centerCropTransform());
            }
            // Both callbacks return false, so Glide still applies its own handling to the target
            // after the visibility swap. A failure shows the shortcut text instead of the image.
            requestBuilder.listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target target, boolean b) {
                            showImage(false);
                            shortcut.setText(item.getShortcut());
                            return false;
                        }

                        // This is not itself a Glide callback. onResourceReady casts its resource
                        // and forwards here.
                        public boolean onResourceLoaded(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            showImage(true);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return onResourceLoaded((Drawable)resource, model, target, dataSource, isFirstResource);
                        }
                    })
                    .into(loungeImage);
        } else {
            showImage(false);
            shortcut.setText(item.getShortcut());
        }
    }

    /**
     * 0 is View.VISIBLE and 4 is View.INVISIBLE. Invisible keeps its layout space, so the slot
     * keeps its size whichever child is shown.
     */
    private void showImage(boolean show) {
        if (show) {
            loungeImage.setVisibility(0);
            shortcut.setVisibility(4);
        } else {
            loungeImage.setVisibility(4);
            shortcut.setVisibility(0);
        }
    }

    /**
     * The new value is derived from the item, not from the checkbox: false becomes true and true
     * becomes false.
     */
    private void toggleFavourite(FavouriteItem item) {
        boolean toggledFavouriteState = !item.isFavourite();
        item.setFavourite(toggledFavouriteState);
    }

    /**
     * These values only change the inflated layout while the feature flag is enabled.
     */
    public enum DisplayMode {
        CAROUSEL, LIST_FULL_SCREEN
    }
}
