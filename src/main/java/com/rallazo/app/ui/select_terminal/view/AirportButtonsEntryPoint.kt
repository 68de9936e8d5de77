package com.rallazo.app.ui.select_terminal.view

import analytics.EventTracker

/**
 * Entry point on the fragment component: the tracker that the airport buttons' map click reads
 * through EntryPoints.get(fragment, AirportButtonsEntryPoint::class.java).
 */
interface AirportButtonsEntryPoint {

    fun eventTracker(): EventTracker
}
