/*
 * Shows one offer row. create inflates the row layout, and the constructor builds a Glide-backed
 * ImageLoader for the holder's own context and binds the views. bind fills the title and
 * description from an OfferItem and starts an image load when an image is given. clearImage hands
 * the same ImageView to the loader's clear.
 */
package com.rallazo.app.ui.offers.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.rallazo.app.ui.carousel.OfferItem;
import imageloader.GlideImageLoader;
import imageloader.ImageLoadCallback;
import imageloader.ImageLoader;
import com.rallazo.widget.list.ListElement;
import com.rallazo3.R;

public class OfferRowViewHolder extends RecyclerView.ViewHolder {

    private ImageLoader imageLoader;

    @BindView(R.id.image)
    protected ImageView image;

    @BindView(R.id.title)
    protected TextView title;

    @BindView(R.id.description)
    protected TextView description;

    public static OfferRowViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_offer_in_category, parent, false);
        return new OfferRowViewHolder(view);
    }

    public OfferRowViewHolder(View view) {

        super(view);
        imageLoader = new GlideImageLoader(view.getContext());
        ButterKnife.bind(this, view);
    }

    public void bind(ListElement element) {
        // Elements that are not an OfferItem leave the views untouched.
        if (element instanceof OfferItem) {
            OfferItem offer = (OfferItem)element;
            title.setText(offer.getTitle());
            description.setText(offer.getDescription());

            OfferItem.OfferItemImage offerImage = offer.getImage();
            // With no image, no load starts, so the ImageView keeps whatever it last showed.
            if (offerImage != null) {
                loadImage(offerImage);
            }
        }
    }

    private void loadImage(OfferItem.OfferItemImage offerImage) {
        String url = offerImage.getUrl();

        int placeHolderRes = offerImage.getPlaceholderRes();
        // Glide shows the placeholder resource while it fetches the URL.
        RequestOptions requestOptions = new RequestOptions().placeholder(placeHolderRes);

        // The callback overrides nothing, so load results are not acted on here.
        ImageLoadCallback callback = new ImageLoadCallback() {
        };

        imageLoader.load(
                url,
                image,
                requestOptions,
                callback
                );
    }

    public void clearImage() {
        imageLoader.clear(image);
    }

}
