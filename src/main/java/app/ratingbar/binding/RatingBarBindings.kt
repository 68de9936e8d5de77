package app.ratingbar.binding

import androidx.databinding.InverseBindingListener
import com.rallazo.app.views.ratingbar.RatingBar

fun bindRatingChangeListener(
    view: RatingBar, listener: RatingBarListener?,
    changeListener: InverseBindingListener?
) {
    // Without two-way binding the given listener is installed as is, even when null.
    if (changeListener == null) {
        view.onRatingChangeListener = listener
    } else {
        // Forward the change to the given listener, then notify two-way binding
        view.onRatingChangeListener = (object : RatingBarListener {
            override fun onRatingChanged(ratingBar: RatingBar, rating: Int) {
                listener?.onRatingChanged(ratingBar, rating)
                changeListener.onChange()
            }
        })
    }
}

fun setRatingBarValues(view: RatingBar, rating: Int?, max: Int?) {
    // Max is applied before the rating; a null argument skips its call.
    max?.let(view::configureMaxRating)
    rating?.let(view::selectRating)
}
