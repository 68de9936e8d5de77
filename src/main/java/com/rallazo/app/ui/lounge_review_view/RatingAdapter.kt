/*
 * Shows a review as a RecyclerView list of heading rows and rating rows, built from the ReviewItem
 * list that BaseListAdapter holds. getItemViewType maps each item to its layout resource, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then passes the item to the
 * holder, which sets the binding variable and applies it at once.
 */
package com.rallazo.app.ui.lounge_review_view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rallazo3.R
import app.databinding.ListItemRatingBinding
import app.databinding.ListItemRatingLabelBinding
import app.ui.extensions.inflater
import adapter.BaseListAdapter

class RatingAdapter : BaseListAdapter<RecyclerView.ViewHolder, ReviewItem>() {

    /**
     * Layout IDs serve as view types, so onCreateViewHolder switches on the same values; the when
     * covers both ReviewItem subtypes.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ReviewItem.Label -> R.layout.list_item_rating_label
            is ReviewItem.RatingItem -> R.layout.list_item_rating
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_rating -> RatingViewHolder(
                ListItemRatingBinding.inflate(parent.inflater, parent, false)
            )
            R.layout.list_item_rating_label -> LabelViewHolder(
                ListItemRatingLabelBinding.inflate(parent.inflater, parent, false)
            )
            else -> throw IllegalStateException("Unsupported type")
        }
    }

    /**
     * The casts hold because getItemViewType picked the holder from this same item's subtype; a
     * new ReviewItem subtype needs a branch in all three methods.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LabelViewHolder -> holder.bind(items[position] as ReviewItem.Label)
            is RatingViewHolder -> holder.bind(items[position] as ReviewItem.RatingItem)
        }
    }

    class LabelViewHolder(private val binding: ListItemRatingLabelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(label: ReviewItem.Label) {
            binding.setLabel(label.text)
            binding.executePendingBindings()
        }
    }

    class RatingViewHolder(private val binding: ListItemRatingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(rating: ReviewItem.RatingItem) {
            binding.setViewModel(rating)
            binding.executePendingBindings()
        }
    }
}
