/*
 * Feeds a horizontal RecyclerView with a list of items of any type, surrounded by one leading
 * spacer and one trailing spacer. The ItemDataProvider supplies each item's text, image address,
 * pre-booked flag and fallback image, so the adapter itself never inspects T. Adapter positions
 * are shifted by one from list indexes. The view type decides whether a row is a spacer or an item
 * card, and getItem maps the position back to the list. setItems replaces the list and redraws
 * everything.
 */
package com.rallazo.app.ui.terminal_details.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallazo.app.ui.base.CarouselView;
import com.rallazo.app.util.ImageClearable;
import imageloader.ImageLoadCallback;
import imageloader.ImageLoader;
import com.rallazo3.R;

import java.util.List;

public class HorizontalListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final ImageLoader imageLoader;
    /**
     * Any value other than FORMAT_4_3, null included, gives 16:9 images.
     */
    private CarouselView.DisplayFormat format;
    /**
     * Fixed width in pixels given to every item card.
     */
    private int itemWidth;
    private List<T> items;
    /**
     * Unboxed in bindSubtitle, so it must be non-null once items are bound.
     */
    private Boolean showSubtitle;
    private ItemDataProvider dataProvider;

    public interface ItemDataProvider<T> {

        String getTitle(T item);

        String getSubtitle(T item);

        String getImageUrl(T item);

        boolean isPreBooked(T item);

        int getPlaceholderResource(T item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements ImageClearable {

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.subtitle)
        TextView subtitle;

        @BindView(R.id.label_pre_book)
        View labelPreBook;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called from onViewRecycled, so a reused card does not show the previous item's image
         * while the next one loads.
         */
        @Override
        public void clearImage() {
            image.setImageDrawable(null);
        }
    }

    public static class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public HorizontalListAdapter(ImageLoader imageLoader,
                                 int itemWidth,
                                 CarouselView.DisplayFormat format,
                                 Boolean showSubtitle,
                                 ItemDataProvider<T> dataProvider) {

        this.imageLoader = imageLoader;
        this.format = format;
        this.itemWidth = itemWidth;
        this.showSubtitle = showSubtitle;
        this.dataProvider = dataProvider;
    }

    // View type 0 is the leading spacer, 2 the trailing spacer and 1 a list item.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types fall through to a spacer. createSpacerView then treats them like type
        // 2, because only type 0 picks the leading dimension.
        switch (viewType) {
            default:
            case 0:
            case 2:
                return new SpacerViewHolder(createSpacerView(parent, viewType));
            case 1:
                LinearLayout layout = (LinearLayout) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_horizontal, parent, false);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemWidth,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layout.setLayoutParams(layoutParams);
                return new ViewHolder(layout);
        }
    }

    private LinearLayout createSpacerView(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // getDimension returns pixels as a float and the cast truncates it; for example, 24.7px
        // becomes a 24px wide spacer.
        int flexibleSpaceWidth = (int) parent.getContext()
                .getResources()
                .getDimension(getSpacerDimenRes(viewType));
        layout.setLayoutParams(new ViewGroup.LayoutParams(flexibleSpaceWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                final T item = getItem(position);
                // A null item, whether from getItem's range check or from the list itself, leaves
                // the card with whatever a previous bind set.
                if (item == null) {
                    return;
                }
                ViewHolder viewHolder = (ViewHolder) holder;
                String originalUrl = getImageUrl(item);
                applyImageAspectRatio(viewHolder);
                loadImage(viewHolder, item, originalUrl);
                viewHolder.title.setText(dataProvider.getTitle(item));
                bindSubtitle(viewHolder, item);
                int visibility = dataProvider.isPreBooked(item) ? View.VISIBLE : View.GONE;
                viewHolder.labelPreBook.setVisibility(visibility);
                break;
        }
    }

    private void bindSubtitle(ViewHolder holder, T item) {
        int visibility = showSubtitle ? View.VISIBLE : View.GONE;
        holder.subtitle.setVisibility(visibility);
        if (showSubtitle) {
            holder.subtitle.setText(dataProvider.getSubtitle(item));
        }
    }

    /**
     * Ratios prefixed with H let ConstraintLayout derive the height from the width: a 400px wide
     * image gets 300px at 4:3 or 225px at 16:9. The 4:3 format shows the whole picture with
     * FIT_CENTER, while the other format crops to fill with CENTER_CROP.
     */
    private void applyImageAspectRatio(ViewHolder viewHolder) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.image.getLayoutParams();
        if (format == CarouselView.DisplayFormat.FORMAT_4_3) {
            layoutParams.dimensionRatio = "H,4:3";
            viewHolder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            layoutParams.dimensionRatio = "H,16:9";
            viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        viewHolder.image.setLayoutParams(layoutParams);
    }

    private String getImageUrl(T item) {
        String originalUrl = dataProvider.getImageUrl(item);
        // A missing address becomes an empty string, so the loader always receives a non-null
        // string.
        if (originalUrl == null) {
            originalUrl = "";
        }
        return originalUrl;
    }

    private void loadImage(ViewHolder viewHolder, T item, String originalUrl) {
        imageLoader.load(originalUrl,
                viewHolder.image,
                new ImageLoadCallback() {
                    @Override
                    public boolean onLoadFailed() {
                        viewHolder.image.setImageResource(dataProvider.getPlaceholderResource(item));
                        return true;
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The two spacer rows are added only when there is at least one item: 3 items give 5 rows,
        // and an empty or null list gives 0 rows and no spacers.
        return items == null || items.size() == 0 ? 0 : (items.size() + 2);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // With 3 items, position 0 is type 0, positions 1 to 3 are type 1 and position 4 is type
        // 2.
        if (items != null && position == (items.size() + 1)) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ImageClearable) {
            ((ImageClearable) holder).clearImage();
        }
    }

    public T getItem(int position) {
        // Position p maps to list index p - 1, and positions 0 and size + 1 are spacers that yield
        // null. items must be set before this is called.
        if (position > items.size() || position == 0) {
            return null;
        }
        return items.get(position - 1);
    }

    public void setItems(List<T> items) {
        this.items = items;
        // Every row, spacers included, is rebound because the whole list may have changed.
        notifyDataSetChanged();
    }

    private int getSpacerDimenRes(int viewType) {
        // The leading spacer takes its width from the hairline top margin dimension, and every
        // other spacer takes it from the horizontal header padding.
        return viewType == 0
                ? R.dimen.all_lounges_header_hairline_margin_top
                : R.dimen.all_lounges_header_padding_hor;
    }
}
