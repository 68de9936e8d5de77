package app.profile3

import app.list.PageElement
import app.list.decorate
import app.profile4.Profile
import presets.cappedPreset
import presets.roundedPreset

abstract class ProfileElementsBuilder {

    /**
     * Array order sets page order; null sections are dropped, but the action card is always
     * present. The link and action card use the rounded preset, the rest the capped one.
     */
    fun buildElements(profile: Profile): List<PageElement> = arrayOf(
        createSummary(profile)?.let { decorate(it, cappedPreset) },
        createHeader(profile)?.let { decorate(it, cappedPreset) },
        createExtraInfo(profile)?.let { decorate(it, cappedPreset) },
        createDetails(profile)?.let { decorate(it, cappedPreset) },
        createWebLink()?.let { decorate(it, roundedPreset) },
        decorate(createActionCard(), roundedPreset)
    ).filterNotNull()

    abstract fun createSummary(profile: Profile): PageElement?

    abstract fun createHeader(profile: Profile): PageElement?

    abstract fun createExtraInfo(profile: Profile): PageElement?

    abstract fun createDetails(profile: Profile): PageElement?

    abstract fun createWebLink(): PageElement?

    abstract fun createActionCard(): PageElement
}
