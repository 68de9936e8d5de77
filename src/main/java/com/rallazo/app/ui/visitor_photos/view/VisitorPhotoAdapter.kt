/*
 * Turns an optional list of visitor photos into RecyclerView rows. Each row is inflated from one
 * layout and given to a holder that shares the adapter's image loader, and tapping a row passes
 * that row's image to the click callback.
 */
package com.rallazo.app.ui.visitor_photos.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rallazo3.R
import imageloader.ImageLoader
import app.inventory.UserGeneratedImage

class VisitorPhotoAdapter(
    private val photos: List<UserGeneratedImage>?,
    private val imageLoader: ImageLoader,
    private val onClickListener: (UserGeneratedImage) -> Unit,
) : RecyclerView.Adapter<VisitorPhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorPhotoViewHolder {
        val inflater = inflaterProvider(parent.context)
        val view = inflater.inflate(R.layout.view_visitor_photo_gallery_item, parent, false)
        return VisitorPhotoViewHolder(view, imageLoader)
    }

    /**
     * A null list shows as zero rows, so onBindViewHolder is only called while the list is
     * non-null.
     */
    override fun getItemCount(): Int = photos?.size ?: 0

    override fun onBindViewHolder(holder: VisitorPhotoViewHolder, position: Int) {
        holder.bind(photos?.get(position), onClickListener)
    }

    private val inflaterProvider = { context: Context -> LayoutInflater.from(context) }
}
