/*
 * Shows a single header title. create() inflates list_header_favourites without attaching it, and
 * the private constructor binds title; bind() then copies the HeaderItem's title into it.
 */
package com.rallazo.app.ui.favourites.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallazo3.R;

public class HeaderFavouritesListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textView_header)
    protected TextView title;

    private HeaderFavouritesListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The constructor is private, so this factory is the only way to build the holder.
     */
    public static HeaderFavouritesListViewHolder create(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_header_favourites, parent, false);
        return new HeaderFavouritesListViewHolder(root);
    }

    public void bind(HeaderItem item) {
        title.setText(item.getTitle());
    }
}
