package com.rallazo.app.ui

import app.ui.NewDesignPreferences
import app.version.Switchable

/**
 * Design switches read by the older screens, kept by [NewDesignPreferences].
 */
object FeatureFlags {

    /** The new-design switch itself. */
    @JvmField
    val flag: Switchable = NewDesignPreferences

    var isNewDesignEnabled: Boolean
        get() = NewDesignPreferences.isReady()
        set(value) = NewDesignPreferences.setEnabled(value)

    /** Whether the member may turn the new design on and off. */
    val isNewDesignToggleAvailable: Boolean
        get() = NewDesignPreferences.isEnabled()

    val isEdgeToEdgeEnabled: Boolean
        get() = isNewDesignEnabled

    val isRedesignEnabled: Boolean
        get() = isNewDesignEnabled
}
