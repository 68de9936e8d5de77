/*
 * Shows ListItem rows in a RecyclerView through data-binding view holders. Each row's view type is
 * its layout resource id. onCreateViewHolder maps that id back to a binding, and onBindViewHolder
 * chooses the bind call by holder type. Question rows get the adapter's
 * OnQuestionRatingChangeListener through the binding, so a rating change reports the question code
 * and a Float rating.
 */
package com.rallazo.app.ui.lounge_review

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseListAdapter
import com.rallazo3.R
import app.databinding.ListItemQuestionBinding
import app.databinding.ListItemRatingLabelBinding
import app.ui.extensions.inflater

class QuestionAdapter(private val onQuestionRatingChangeListener: OnQuestionRatingChangeListener) : BaseListAdapter<RecyclerView.ViewHolder, ListItem>() {

    /**
     * The when is exhaustive over the sealed ListItem, so a new subclass will not compile here
     * until it has a layout.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ListItem.Question -> R.layout.list_item_question
        is ListItem.Label -> R.layout.list_item_rating_label
    }

    /**
     * The casts hold because getItemViewType chose the holder type from the same item at this
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is QuestionViewHolder -> holder.bind(items[position] as ListItem.Question, onQuestionRatingChangeListener)
            is RatingLabelViewHolder -> holder.bind(items[position] as ListItem.Label)
        }
    }

    /**
     * Any view type other than the two layouts returned by getItemViewType throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.list_item_question -> {
            val binding = ListItemQuestionBinding.inflate(parent.inflater, parent, false)
            QuestionViewHolder(binding)
        }
        R.layout.list_item_rating_label -> {
            val binding = ListItemRatingLabelBinding.inflate(parent.inflater, parent, false)
            RatingLabelViewHolder(binding)
        }
        else -> throw IllegalStateException("Unsupported type")
    }

    override fun getItemCount() = items.size

    class RatingLabelViewHolder(private val binding: ListItemRatingLabelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(label: ListItem.Label) {
            binding.setLabel(label.text)
            binding.executePendingBindings()
        }
    }

    class QuestionViewHolder(private val binding: ListItemQuestionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(question: ListItem.Question, listener: OnQuestionRatingChangeListener) {
            // executePendingBindings applies the new question and listener at once, so a recycled
            // row does not show the previous item for a frame.
            binding.setQuestionViewModel(question)
            binding.setRatingViewModel(listener)
            binding.executePendingBindings()
        }
    }

    interface OnQuestionRatingChangeListener {
        fun onRatingChanged(code: String, rating: Float)
    }
}
