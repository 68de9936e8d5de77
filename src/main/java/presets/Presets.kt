package presets

import app.list.DividerSpec

/** The shared divider presets of [DefaultPresets], for callers that import them by name. */
val defaultPreset: DividerSpec get() = DefaultPresets.defaultPreset

val cappedPreset: DividerSpec get() = DefaultPresets.cappedPreset

val roundedPreset: DividerSpec get() = DefaultPresets.roundedPreset
