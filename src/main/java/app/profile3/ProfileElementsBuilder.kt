/*
 * Sets the order and styling of the profile page, while subclasses supply the content of each
 * section. buildElements lists summary, header, extra info, details, web link and action card in
 * that order. The first four get cappedPreset, the last two get roundedPreset, and null sections
 * are dropped.
 */
package app.profile3

import app.list.PageElement
import app.list.decorate
import app.profile4.Profile
import presets.DefaultPresets.cappedPreset
import presets.DefaultPresets.roundedPreset

abstract class ProfileElementsBuilder {

    /**
     * Nulls are filtered after decorating. For example, if createExtraInfo and createWebLink both
     * return null, four elements remain. The action card is non-null, so it is always last.
     */
    fun buildElements(profile: Profile): List<PageElement> = arrayOf(
        createSummary(profile)?.decorate(cappedPreset),
        createHeader(profile)?.decorate(cappedPreset),
        createExtraInfo(profile)?.decorate(cappedPreset),
        createDetails(profile)?.decorate(cappedPreset),
        createWebLink()?.decorate(roundedPreset),
        createActionCard().decorate(roundedPreset)
    ).filterNotNull()

    abstract fun createSummary(profile: Profile): PageElement?

    abstract fun createHeader(profile: Profile): PageElement?

    abstract fun createExtraInfo(profile: Profile): PageElement?

    abstract fun createDetails(profile: Profile): PageElement?

    abstract fun createWebLink(): PageElement?

    abstract fun createActionCard(): PageElement
}
