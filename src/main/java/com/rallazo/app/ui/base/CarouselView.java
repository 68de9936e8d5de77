/*
 * A horizontal card carousel: a vertical LinearLayout with a title, a RecyclerView of cards, a
 * show-all button and a single card shown when there is just one item. The constructor reads three
 * XML attributes, inflates and binds the layout, and wires the clicks, which go to the
 * ItemListener. setItemFieldsMapper has to come before setItems with a non-empty list, since
 * setItems reads item fields through the mapper. It delays creating the adapter until the parent
 * has a measured width, then replays any items already set.
 */
package com.rallazo.app.ui.base;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallazo.app.AppResources;
import com.rallazo.app.ui.CarouselTouchListener;
import com.rallazo.app.ui.terminal_details.view.HorizontalListAdapter;
import imageloader.GlideImageLoader;
import imageloader.ImageLoadCallback;
import imageloader.ImageLoader;
import com.rallazo.app.views.PaddingItemDecoration;
import com.rallazo3.R;

import java.util.List;

/**
 * General use case view class for generating lists of cells
 *
 */
public class CarouselView<T> extends LinearLayout {

    // Indices into the CarouselView styleable attributes
    private static final int SINGLE_ITEM_FORMAT = 0;
    /**
     * Indices follow the attribute order in AppResources.Styleable.CarouselView, so reordering the
     * styleable breaks these reads.
     */
    private static final int SUBTITLE = 1;
    private static final int CARD_WIDTH_RATIO = 2;

    /**
     * Each value matches the integer the XML attribute stores; fromValue falls back to FORMAT_16_9
     * for any unknown number, so 7 yields FORMAT_16_9.
     */
    public enum DisplayFormat { FORMAT_16_9(0), FORMAT_4_3(1);
        int value;

        DisplayFormat(int value) {
            this.value = value;
        }

        static DisplayFormat fromValue(int value) {
            for (DisplayFormat format : DisplayFormat.values()) {
                if (format.value == value) {
                    return format;
                }
            }
            return FORMAT_16_9;
        }
    }

    /**
     * onItemSelected fires for a tapped card or the single card; onShowAll fires from the button
     * and receives the first item.
     */
    public interface ItemListener<T> {
        void onItemSelected(T item);
        void onShowAll(T item);
    }

    @BindView(R.id.recycler_view) protected RecyclerView recyclerView;
    @BindView(R.id.text_title) protected TextView componentTitle; // Title for the carousel

    @BindView(R.id.singleItem) protected LinearLayout singleItem;
    @BindView(R.id.button_show_all) protected AppCompatButton showAllButton;
    @BindView(R.id.label_pre_book) protected View labelPreBook;

    /**
     * Stays null until the parent's first layout with a non-zero width, inside
     * setItemFieldsMapper.
     */
    private HorizontalListAdapter<T> adapter;
    private DisplayFormat displayFormat = DisplayFormat.FORMAT_16_9;
    /**
     * Fraction of the parent's measured width given to each card; a 1000 px parent at 0.8 gives
     * 800 px cards.
     */
    private float cardWidthRatio = 0.8f;
    private Boolean subtitleEnabled = false;

    private ItemListener<T> listener;

    /**
     * The last list given to setItems, kept so the delayed adapter setup can replay it and the
     * click handlers can read item 0.
     */
    private List<T> items;

    private ImageLoader imageLoader;
    private HorizontalListAdapter.ItemDataProvider<T> itemFieldsMapper;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before the three setup calls, because they use the views that
        // ButterKnife binds during inflateLayout.
        imageLoader = new GlideImageLoader(context);
        readAttributes(context, attrs);
        inflateLayout(context);
        setupShowAllButton();
        setupSingleItemClick();
        setupRecyclerClicks();
    }

    public CarouselView(Context context) {
        this(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, AppResources.Styleable.CarouselView, 0, 0);
        setDisplayFormat(a);
        setCardWidthRatio(a);
        setSubtitleFlag(a);
        // The TypedArray is returned to the system pool here, so no attribute may be read from it
        // after this line.
        a.recycle();
    }

    private void inflateLayout(Context context) {
        // attachToRoot is true, so the inflated views become children of this view and ButterKnife
        // binds against the returned root.
        ButterKnife.bind(this, LayoutInflater.from(context)
                .inflate(R.layout.view_carousel, this, true));
        setOrientation(VERTICAL);
    }

    private void setupSingleItemClick() {
        singleItem.setOnClickListener(this::onSingleItemClick);
    }

    private void onSingleItemClick(View view) {
        if (listener != null) {
            // The single card is visible only after setItems with exactly one item, so index 0 is
            // that item.
            T item = items.get(0);
            listener.onItemSelected(item);
        }
    }

    private void setupShowAllButton() {
        showAllButton.setOnClickListener(this::onShowAllClick);
    }

    private void onShowAllClick(View view) {
        if (listener != null) {
            // The button is visible only when there are two or more items; it passes the first
            // item to onShowAll.
            T item = items.get(0);
            listener.onShowAll(item);
        }
    }

    private void setupRecyclerClicks() {
        recyclerView.addOnItemTouchListener(new CarouselTouchListener(getContext(), recyclerView,
                new CarouselTouchListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (listener != null) {
                            // The touch listener supplies the adapter position; a null item at
                            // that position is skipped rather than reported.
                            T item = CarouselView.this.adapter.getItem(position);
                            if (item != null) {
                                listener.onItemSelected(item);
                            }
                        }
                    }

                    // Long presses are deliberately ignored.
                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                }));
    }

    //
    // Reading XML attributes
    //

    private void setSubtitleFlag(TypedArray a) {
        // hasValue keeps the field default when the attribute is absent from the XML and the
        // theme.
        if (a.hasValue(SUBTITLE)) {
            this.subtitleEnabled = a.getBoolean(SUBTITLE, false);
        }
    }

    private void setCardWidthRatio(TypedArray a) {
        if (a.hasValue(CARD_WIDTH_RATIO)) {
            this.cardWidthRatio = a.getFloat(CARD_WIDTH_RATIO, 0.8f);
        }
    }

    private void setDisplayFormat(TypedArray a) {
        if (a.hasValue(SINGLE_ITEM_FORMAT)) {
            this.displayFormat = DisplayFormat.fromValue(a.getInt(SINGLE_ITEM_FORMAT, 0));
        }
    }


    //
    // Public API
    //

    public void setItemFieldsMapper(HorizontalListAdapter.ItemDataProvider<T> fieldsMapper) {
        // The mapper is stored for setItems and handed to the adapter once the adapter is created.
        this.itemFieldsMapper = fieldsMapper;
        // Zero width with weight 1 is the LinearLayout idiom for letting the weight, not the
        // content, size the single card.
        this.singleItem.getLayoutParams().width = 0;
        ((LinearLayout.LayoutParams)this.singleItem.getLayoutParams()).weight = 1;


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL,
                false);
        recyclerView.setLayoutManager(layoutManager);

        // Card width comes from the parent's measured width, which is 0 before the first layout
        // pass, so adapter creation waits for layout.
        if (adapter == null) {
            ViewTreeObserver vto = ((View) getParent()).getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver obs = ((View) getParent()).getViewTreeObserver();
                    // The listener stays registered through layouts that report zero width and
                    // removes itself on the first non-zero one, so setup runs once.
                    if (((View) getParent()).getMeasuredWidth() > 0) {
                        obs.removeOnGlobalLayoutListener(this);
                        // For a 1080 px parent and ratio 0.8 the cards are 864 px; the int cast
                        // truncates any fraction.
                        int width = (int) (((View) getParent()).getMeasuredWidth() * cardWidthRatio);

                        if (adapter == null) {
                            adapter = new HorizontalListAdapter<>(imageLoader, width, displayFormat, subtitleEnabled, fieldsMapper);
                            recyclerView.setAdapter(adapter);
                        }

                        PaddingItemDecoration paddingDecoration = new PaddingItemDecoration(
                                recyclerView.getContext(),
                                (int)getResources().getDimension(R.dimen.all_lounges_header_padding_ver));
                        recyclerView.addItemDecoration(paddingDecoration);

                        // LinearSnapHelper settles the card nearest the centre into place after a
                        // scroll or fling.
                        new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(recyclerView);

                        // Items set before the adapter existed were only stored, so they are
                        // pushed into the new adapter here.
                        if (items != null) {
                            setItems(items);
                        }
                    }
                }
            });
        }
    }

    public void setItems(List<T> items) {
        this.items = items;

        // A null or empty list hides the whole carousel; the items field is still replaced.
        if (items == null || items.size() == 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
            int count = items.size();
            // With three items the list and button show and the single card hides; with one item
            // only the single card shows.
            recyclerView.setVisibility(count > 1 ? VISIBLE : GONE);
            showAllButton.setVisibility(count > 1 ? VISIBLE : GONE);
            singleItem.setVisibility(count > 1 ? GONE : VISIBLE);

            // Before the delayed setup finishes there is no adapter, and the list waits in the
            // items field.
            if (this.adapter != null) {
                this.adapter.setItems(items);
                this.adapter.notifyDataSetChanged();
            }

            // The single card is always filled from the first item, even when it is hidden because
            // there are several items.
            T item = items.get(0);
            ImageView imageView = singleItem.findViewById(R.id.image);
            TextView titleView = singleItem.findViewById(butterknife.R.id.title);
            TextView subtitleView = singleItem.findViewById(R.id.subtitle);

            singleItem.findViewById(R.id.label_pre_book)
                    .setVisibility(itemFieldsMapper.isPreBooked(item) ? VISIBLE : GONE);
            String imgUrl = itemFieldsMapper.getImageUrl(item);
            String title = itemFieldsMapper.getTitle(item);
            // With a null URL no load starts, and the image view keeps whatever it showed before.
            if (imgUrl != null) {
                loadImage(item, imageView, imgUrl);
            }
            titleView.setText(title);
            // With subtitles off, the subtitle view's text is left untouched.
            if (subtitleEnabled) {
                subtitleView.setText(itemFieldsMapper.getSubtitle(item));
            }
        }
    }

    private void loadImage(T item, ImageView imageView, String imgUrl) {
        imageLoader.load(imgUrl, imageView, new ImageLoadCallback() {
            @Override
            public boolean onLoadFailed() {
                // On a failed load the mapper's placeholder for this item replaces the image.
                imageView.setImageResource(itemFieldsMapper.getPlaceholderResource(item));
                return true;
            }
        });
    }

    public void setListener(ItemListener<T> listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.componentTitle.setText(title);
    }
}
