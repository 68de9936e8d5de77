/*
 * Loads the diners hub content for one location and an optional terminal, and exposes it as
 * LiveData. observeState logs in through the login service and keeps the first terminal result. It
 * then builds a header, a disclaimer and a carousel of Diners Club lounges using the user's
 * profile, and posts the finished State on the foreground scheduler. toggleBookmark runs on its
 * own and only logs its outcome. Both methods register their subscriptions with the base view
 * model's disposables.
 */
package com.rallazo.feature.diners.presentation.diners_hub

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.bookmark.BookmarkStatusUpdater
import app.carousel.LoungeCarouselPageElementsFactory
import app.carousel2.CarouselItem
import app.carousel2.ResourceImage
import app.carousel3.mediumCarouselPage
import app.inventory.AirportTerminalResult
import app.inventory.Identifiable
import app.list.PageElement
import app.list.decorate
import logging.Logger
import app.login.LoginService
import presets.DefaultPresets
import scheduler.SchedulerExecutor
import app.textpage.TextPageFactory
import app.ui.ProductCategoryMapper
import app.ui.extensions.displayNameOrDefault
import app.usecase.UserProfileProvider
import com.rallazo.feature.diners.R
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class DinersHubViewModel @Inject constructor(
    private val drawableForCategoryFactory: ProductCategoryMapper,
    private val terminalsDataSource: LoginService,
    private val loungeListPageElementFactory: LoungeCarouselPageElementsFactory,
    private val fetchProfileUseCase: UserProfileProvider,
    private val changeBookmarkUseCase: BookmarkStatusUpdater,
    private val disclaimerPageElementMapper: TextPageFactory,
    private val schedulerExecutor: SchedulerExecutor,
    private val context: Application
) : BaseViewModel() {

    private val state = MutableLiveData<State>()

    val stateLiveData: LiveData<State>
        get() = state

    /**
     * Set as a side effect inside getState when the first terminal result arrives; it stays null
     * until then or if login fails.
     */
    var terminalDetails: AirportTerminalResult? = null
        private set

    /**
     * The subtitle is null when the result carries no terminal.
     */
    private fun buildHeaderElement(terminalDetails: AirportTerminalResult) =
        TwoHeadingsOneImagePageElement(
            context.getString(R.string.header_title),
            terminalDetails.terminal?.displayNameOrDefault(context),
            R.drawable.header_logo
        ).decorate(
            DefaultPresets.defaultPreset
        )

    private fun buildDisclaimerElement(): PageElement? =
        disclaimerPageElementMapper.createTextPage(context.getString(R.string.disclaimer), context)

    /**
     * The header and disclaimer are built before the profile fetch. The output order is header,
     * disclaimer, then lounge carousel, and filterNotNull drops the disclaimer when createTextPage
     * returns null.
     */
    private fun loadLoungePage(
        terminalDetails: AirportTerminalResult
    ): Single<List<PageElement>> =

        buildHeaderElement(terminalDetails).let { headerElement ->
            buildDisclaimerElement().let { disclaimerElement ->

                terminalDetails.links.filter {
                    // Only Diners Club redemption links reach createElements; if there are none,
                    // it receives an empty list.
                    it.isDinersClubRedemption()
                }.let { dinersLounges ->

                    fetchProfileUseCase.execute().map { profile ->

                        loungeListPageElementFactory.createElements(
                            dinersLounges,
                            profile.get()
                        ).let { elements ->

                            mediumCarouselPage(
                                R.string.lounges_carousel_title,
                                items = elements
                            ).let { loungePageElement ->

                                listOf(headerElement) + disclaimerElement + loungePageElement
                            }.filterNotNull()
                        }
                    }
                }
            }
        }

    private fun getState(locationId: String, terminalId: String?): Flowable<State> {
        // take(1) followed by singleOrError keeps only the first login result. A stream that
        // completes without any item becomes a NoSuchElementException error, which observeState
        // logs.
        return terminalsDataSource.login(locationId, terminalId)
            .take(1)
            .singleOrError()
            .flatMap { terminalDetails ->
                this.terminalDetails = terminalDetails

                // The map below reads the title from the field assigned just above, not from this
                // lambda's parameter.
                loadLoungePage(terminalDetails)
            }.map { pageElements ->
                State(
                    terminalDetails?.terminal?.displayNameOrDefault(context),
                    pageElements,
                    listOf(ResourceImage(R.drawable.hero_image))
                )
            }.toFlowable()
    }

    /**
     * Each call starts another subscription. On error, the failure is only logged and the previous
     * state value stays.
     */
    fun observeState(locationId: String, terminalId: String?) {
        getState(locationId, terminalId)
            .observeOn(schedulerExecutor.foreground)
            .subscribeBy(
                onError = { Logger.error("Can not load club diners lounges", it) },
                onNext = { state.value = it }
            ).also { addDisposable(it) }
    }

    /**
     * The result is only logged; no state is updated, and no scheduler is chosen here.
     */
    fun toggleBookmark(bookmarkItem: Identifiable) {
        changeBookmarkUseCase.toggleBookmarkSingle(bookmarkItem)
            .subscribeBy(
                onError = { throwable -> Logger.error("Did not save favourite state", throwable) },
                onSuccess = { isFavouriteActivated ->
                    Logger.info("Successfully set the favourite state to $isFavouriteActivated")
                }
            ).also { addDisposable(it) }
    }

    /**
     * heroImages always holds the single fixed hero drawable.
     */
    data class State(
        val title: CharSequence?,
        val elements: List<PageElement>,
        val heroImages: List<CarouselItem>
    )
}
