/*
 * Looks up the lounge stored under the given code, turns its extended data into a pre-book
 * web-view destination and launches it. Only the launch is moved to the foreground scheduler,
 * since it touches the activity; the lookup and any token fetch run wherever those sources emit. A
 * failure of either source is only logged, and nothing opens.
 */
package com.rallazo.app.navigation

import android.app.Activity
import app.config4.EnvironmentConfig
import app.login.AppEnvironment
import app.navigation.Destination
import com.rallazo.app.ui.rebranded_inventory.view.buildPreBookUrl
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger
import lounge.LoungeCodeFinder
import lounge.ProductTokenFetcher
import scheduler.SchedulerExecutor
import javax.inject.Inject

/**
 * Opens a stored lounge's pre-book page. A dynamic pre-book page gets the member's link token in its
 * address, as lounge details give it; any other opens as it is, with the disclaimer.
 */
class Navigator @Inject constructor(
    private val loungeCodeFinder: LoungeCodeFinder,
    private val productTokenFetcher: ProductTokenFetcher,
    private val appDetails: EnvironmentConfig,
    private val localeProvider: AppEnvironment,
    private val schedulerExecutor: SchedulerExecutor
) {

    fun openPreBook(activity: Activity, loungeName: String?, loungeCode: String) {
        loungeCodeFinder.findByCode(loungeCode)
            .flatMap { lounge ->
                val data = lounge.extendedData
                val url = data.prebookUrl
                when {
                    // With no pre-book address the chain completes empty, so onSuccess never runs
                    // and nothing opens and nothing is logged.
                    url == null -> Maybe.empty()
                    // The token is fetched only on this branch, so a page that is not dynamic
                    // never waits on the fetch and cannot fail because of it.
                    data.isDynamicPrebook -> productTokenFetcher.fetchProductId().toMaybe().map { token ->
                        Destination.preBookWebView(
                            buildPreBookUrl(url, loungeCode, token, appDetails, localeProvider),
                            loungeName, loungeCode, false
                        )
                    }
                    else -> Maybe.just(Destination.preBookWebView(url, loungeName, loungeCode, true))
                }
            }
            .observeOn(schedulerExecutor.foreground)
            .subscribeBy(
                onError = { Logger.error("We couldn't open the pre-book page", it) },
                onSuccess = { it.launch(activity) }
            )
    }
}
