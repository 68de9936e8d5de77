/*
 * Renders one lounge row. create inflates list_item_lounge, and bind fills the image, name and
 * pre-book badge from a Lounge. Each holder owns its own Glide-backed ImageLoader, made from the
 * item view's context. recycle, from the Recyclable interface, asks that loader to clear the image
 * view and then drops its drawable, so a reused row starts with no picture.
 */
package com.rallazo.app.ui.lounge_list.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.rallazo.app.util.Recyclable;
import imageloader.GlideImageLoader;
import imageloader.ImageLoadCallback;
import imageloader.ImageLoader;
import com.rallazo.domain.model.Lounge;
import com.rallazo3.R;

public class RowViewHolder extends RecyclerView.ViewHolder implements Recyclable {

    @BindView(R.id.image)
    protected ImageView image;
    @BindView(R.id.name)
    protected TextView name;
    @BindView(R.id.label_pre_book)
    protected View preBookLabel;

    private final ImageLoader imageLoader;

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_lounge, parent, false);
        return new RowViewHolder(view);
    }

    public RowViewHolder(View itemView) {
        super(itemView);
        imageLoader = new GlideImageLoader(itemView.getContext());
        ButterKnife.bind(this, itemView);
    }

    public void bind(Lounge lounge) {
        loadImage(lounge);

        name.setText(lounge.getName());
        // GONE rather than INVISIBLE, so rows without pre-booking leave no empty space where the
        // badge would be.
        preBookLabel.setVisibility(lounge.isPreBookable() ? View.VISIBLE : View.GONE);
    }

    private void loadImage(Lounge lounge) {
        // The fallback_image placeholder is shown while the lounge's image URL is loaded into the
        // row's ImageView.
        imageLoader.load(lounge.getImageUrl(), image,
                new RequestOptions()
                        .placeholder(R.drawable.fallback_image),
                new ImageLoadCallback() {
                });
    }

    @Override
    public void recycle() {
        imageLoader.clear(image);
        image.setImageDrawable(null);
    }
}
