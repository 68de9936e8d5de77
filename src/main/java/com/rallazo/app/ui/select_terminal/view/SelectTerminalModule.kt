/*
 * Dagger module that provides AirportPageElementsFactory with its two dependencies and maps turned
 * on. This lets the buttons element appear for airports that have an IATA code.
 */
package com.rallazo.app.ui.select_terminal.view

import app.airport.MapAccessibilityChecker
import dagger.Module
import dagger.Provides
import app.list.LoungeTitlePageElement

@Module
internal class SelectTerminalModule {

    @Provides
    fun provideAirportPageElementsFactory(
        isMapAvailableForAirportUseCase: MapAccessibilityChecker,
        titlePageElementFactory: LoungeTitlePageElement.LoungeTitleFactory
    ): AirportPageElementsFactory {
        return AirportPageElementsFactory(
            isMapAvailableForAirportUseCase, titlePageElementFactory,
            mapEnabled = true
        )
    }
}
