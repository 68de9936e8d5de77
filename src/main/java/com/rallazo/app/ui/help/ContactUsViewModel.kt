/*
 * Fetches contact-us data through the use case, converts it to page elements with the factory, and
 * publishes them as a State through LiveData. An error or an empty result is only logged, so state
 * keeps its last value. An empty result may also leave it unset.
 */
package com.rallazo.app.ui.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.list.PageElement
import logging.Logger
import io.reactivex.rxkotlin.subscribeBy
import viewmodel.BaseViewModel
import io.reactivex.Maybe
import javax.inject.Inject

open class ContactUsViewModel @Inject constructor(
    private val contactUsUseCase: ContactUsUseCase,
    private val pageElementFactory: ContactUsPageElementFactory
) : BaseViewModel() {
    private val mutableState = MutableLiveData<State>()

    open val state: LiveData<State> = mutableState

    data class State(val elements: List<PageElement>)

    open fun loadContactUs() {
        val contactUsObservable: Maybe<List<PageElement>> = contactUsUseCase.execute()
            .map(pageElementFactory::create)
        /**
         * Handlers are given as error, then completion, then success; a Maybe ends with exactly
         * one of these.
         */
        addDisposable(contactUsObservable.subscribeBy({ error ->
            Logger.error("Fetching contact us returns an error", error)
        }, {
            // Completion without a value means the use case produced nothing, so no state is
            // posted.
            Logger.debug("No cached Contact Us Data")
        }) {
            // The result arrives on the use case's handler thread, so it is posted to the main thread.
            mutableState.postValue(State(it))
        })
    }
}
