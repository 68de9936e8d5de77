/*
 * A base view model that exposes the carousel header and elements as read-only LiveData;
 * subclasses publish states and handle row clicks.
 */
package app.base.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.carousel3.CarouselHeader
import app.list.PageElement

abstract class WorkspacesDetailsViewModel : BaseViewModel() {
    data class State(
        val elements: List<PageElement>,
        val header: CarouselHeader
    )

    /**
     * Subclasses post here, while the fragment sees only the read-only state, which is the same
     * object.
     */
    protected val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    abstract fun openDetails(item: WorkspacesDetailsRowItem)
}
