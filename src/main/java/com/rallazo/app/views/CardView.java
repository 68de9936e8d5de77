/*
 * Shows a card with a title and a background image, both taken from styled attributes. Each
 * constructor first inflates the card's layout into itself and then applies the attributes. The
 * order matters because applyAttributes writes into the child views that initViews looks up.
 */
package com.rallazo.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallazo.app.AppResources;
import com.rallazo3.R;

public class CardView extends androidx.cardview.widget.CardView {
    private TextView titleText;
    private ImageView backgroundImage;

    public CardView(@NonNull Context context) {
        super(context);
        initViews(context);
        // With a null attribute set the array holds only what the theme and defaults give, so the
        // title usually falls back to empty.
        applyAttributes(context.getTheme().obtainStyledAttributes(null,
                AppResources.CarouselStyleable.CardView, 0, 0));
    }

    public CardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(context.getTheme().obtainStyledAttributes(attrs,
                AppResources.CarouselStyleable.CardView, 0, 0));
    }

    public CardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(context.getTheme().obtainStyledAttributes(attrs,
                AppResources.CarouselStyleable.CardView, defStyleAttr, 0));
    }

    private void initViews(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_card, this);

        titleText = findViewById(R.id.title_text);
        backgroundImage = findViewById(R.id.background_image_view);
    }

    private void applyAttributes(@NonNull TypedArray attributes) {
        // Runs after the superclass constructor, so these two settings override any values given
        // for them in XML.
        setUseCompatPadding(true);
        setPreventCornerOverlap(false);

        // Attributes are read by position, so these indexes must match the order of entries in
        // AppResources.CarouselStyleable.CardView.
        Drawable backgroundDrawable = attributes.getDrawable(2);
        if (backgroundDrawable != null) {
            backgroundImage.setImageDrawable(backgroundDrawable);
        }

        String title = attributes.getString(14);
        // A missing title becomes empty text rather than leaving whatever text the layout had.
        if (title == null) {
            title = "";
        }
        titleText.setText(title);
        // Recycled after the last read; the array must not be touched after this.
        attributes.recycle();
    }
}
