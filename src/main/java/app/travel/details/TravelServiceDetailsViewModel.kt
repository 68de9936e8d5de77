/*
 * Abstract base that holds the screen's state as LiveData. Subclasses post to the protected
 * mutableState and handle row clicks, while the fragment observes only the read-only state.
 */
package app.travel.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.carousel3.CarouselHeader
import app.list.PageElement

import viewmodel.BaseViewModel

abstract class TravelServiceDetailsViewModel : BaseViewModel() {

    protected val mutableState = MutableLiveData<TravelServiceDetailsViewModel.State>()
    /**
     * Exposes the same object typed as LiveData, so observers can read values but not set them.
     */
    val state: LiveData<TravelServiceDetailsViewModel.State> = mutableState

    abstract fun onItemClicked(item: TravelServiceDetailsRowItem)

    /**
     * Two states are equal when both their element lists and their headers are equal; list
     * equality depends on each element's own equals.
     */
    class State(val elements: List<PageElement>, val header: CarouselHeader) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is State) return false
            if (elements != other.elements) return false
            if (header != other.header) return false

            return true
        }

        override fun hashCode(): Int {
            var result = elements.hashCode()
            result = 31 * result + header.hashCode()
            return result
        }

        override fun toString(): String {
            return "State(elements=$elements, header=$header)"
        }
    }
}
