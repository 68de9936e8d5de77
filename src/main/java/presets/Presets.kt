package presets

import app.list.DividerSpec

/**
 * The shared presets of [DefaultPresets], for callers that import them by name.
 */
val defaultPreset: DividerSpec get() = DefaultPresets.getDefaultPreset()

val cappedPreset: DividerSpec get() = DefaultPresets.getCappedPreset()

val roundedPreset: DividerSpec get() = DefaultPresets.getRoundedPreset()
