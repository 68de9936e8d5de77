/*
 * Assembles the ordered list of home page elements for a profile, where a null profile means
 * logged out. Feature flags, location permission and an experiment decide which optional sections
 * appear, and each chosen element is wrapped with a layout preset. The brand element and the
 * favourites come from Single streams chained one after the other. The remaining sections are
 * added in a fixed order once both have emitted.
 */
package app.homepage2

import app.cyrivio.delegate.CyriVioComponent
import app.brandelement.EmptyAppBrandPageElementProvider
import app.callback.WorkspaceSettings
import app.carousel3.mediumCarouselPage
import app.experiment.QuaroVanExperiment
import app.list.EmptyStatePageElement
import app.list.PageElement
import app.list.decorate
import app.listener.LoungeServicesAvailability
import app.nearby.NearbyPageElement
import app.profile4.Profile
import app.dalnolin.DalnoLinScope
import app.quarovan.di.QuaroVanSingleton
import app.workspaces.binding.WorkspacesPageElement
import com.rallazo.app.location.LocationPermissions
import com.rallazo.app.ui.favourites.view.FavouriteListPageElementFactory
import com.rallazo.app.ui.quarovan.QuaroVanFeatureFlags
import com.rallazo3.R
import functional.Maybe
import javax.inject.Inject
import io.reactivex.Single
import presets.DefaultPresets

class HomePageElementsProvider @Inject constructor(
    private val favouriteListPageElementFactory: FavouriteListPageElementFactory,
    private val appBrandPageElementFactory: EmptyAppBrandPageElementProvider,
    private val locationPermissions: LocationPermissions,
    private val quaroVanFeatureFlags: QuaroVanFeatureFlags,
    private val cyriVioFeatureFlags: LoungeServicesAvailability,
    private val quaroVanExperiment: QuaroVanExperiment,
    private val workspacesFeatureFlags: WorkspaceSettings
) {
    /**
     * The lounge services section is present only when the availability check passes.
     */
    private fun cyriVioElement(): PageElement? =
        if (cyriVioFeatureFlags.isLoungeServicesAvailable()) {
            CyriVioComponent.instance.decorate(DefaultPresets.cappedPreset)
        } else {
            null
        }

    /**
     * Logged-out users get an empty result without the factory being subscribed to. Otherwise a
     * present element is decorated with the capped preset, and an empty one passes through
     * unchanged.
     */
    private fun brandPageElement(profile: Profile?): Single<Maybe<PageElement>> =
        if (profile == null) {
            Single.just(Maybe.empty())
        } else {
            appBrandPageElementFactory
                .observeAppBrandPageElement()
                .map { optionalPageElement ->
                    if (optionalPageElement.isPresent) {
                        val pageElement = optionalPageElement.get().decorate(
                            DefaultPresets.cappedPreset
                        )
                        Maybe.of(pageElement)
                    } else optionalPageElement
                }
        }

    /**
     * Always returns exactly one element. It is the logged-in empty state when the list is empty
     * or starts with an empty-state element, otherwise a carousel of all favourites. For example,
     * both [] and [EmptyState, …] give the header.
     */
    private fun favouritesPageElement(favorites: List<PageElement>) =
        listOf(
            if (favorites.isEmpty() || favorites[0] is EmptyStatePageElement) {
                favouritesHeader(isLoggedIn = true).decorate(
                    DefaultPresets.defaultPreset
                )
            } else {
                mediumCarouselPage(
                    titleRes = R.string.favourites_ui_carousel_title,
                    items = favorites
                ).decorate(DefaultPresets.cappedPreset)
            }
        )

    /**
     * Logged-out users get the logged-out empty state without favourites being queried.
     */
    private fun favouriteListElements(
        profile: Profile?
    ): Single<List<PageElement>> =
        if (profile == null) {
            Single.just(
                listOf(
                    favouritesHeader(isLoggedIn = false).decorate(
                        DefaultPresets.defaultPreset
                    )
                )
            )
        } else {
            favouriteListPageElementFactory
                .getPageElements()
                .map(::favouritesPageElement)
        }

    /**
     * Shown for any logged-in profile, with no flag checked.
     */
    private fun dalraVanElement(profile: Profile?) =
        if (profile == null) {
            null
        } else {
            DalnoLinScope.instance.decorate(DefaultPresets.defaultPreset)
        }

    /**
     * Requires both a profile and fine or coarse location permission.
     */
    fun personalizedGreetingElement(profile: Profile?): PageElement? {
        return if (profile != null && locationPermissions.hasFineOrCoarseLocationPermission()) {
            NearbyPageElement
                .decorate(DefaultPresets.cappedPreset)
        } else {
            null
        }
    }

    /**
     * Present when any service behind these flags is enabled.
     */
    private fun quaroVanElement(): PageElement? {
        return if (quaroVanFeatureFlags.isAnyServiceEnabled())
            QuaroVanSingleton.INSTANCE.decorate(DefaultPresets.cappedPreset)
        else null
    }

    private fun workspacesElement(): PageElement? {
        return if (workspacesFeatureFlags.isWorkspaceShown())
            WorkspacesPageElement.decorate(DefaultPresets.cappedPreset)
        else {
            null
        }
    }

    // The experiment variant decides whether travel services go after or before the favourites
    private fun mergeWithFavourites(favouriteElements: List<PageElement>): List<PageElement> {
        // Variant 1 appends the quaroVanElement result after the favourites, and variant 2 puts it
        // first. When that element is null, both variants return the favourites alone.
        return quaroVanExperiment.resolveOrElse(
            onVariant1 = { favouriteElements.plus(listOfNotNull(quaroVanElement())) },
            onVariant2 = { listOfNotNull(quaroVanElement()).plus(favouriteElements) }
        )
    }

    /**
     * Final order is the dalraVan element, the nearby greeting, lounge services, the favourites
     * merged with the experiment element, workspaces, then brand, with absent ones dropped. A
     * logged-out user with every flag off gets only the logged-out favourites header.
     */
    fun loadPageElements(profile: Profile?): Single<List<PageElement>> {
        // An error from either stream fails the whole result.
        return brandPageElement(profile).flatMap { pageElement ->
            val brandElement = if(pageElement.isPresent) pageElement.get() else null
            // The flag and permission checks run inside this map, so they read the values current
            // when the favourites emit, not when loadPageElements was called.
            favouriteListElements(profile).map { favouriteElements ->
                listOf(
                    listOfNotNull(dalraVanElement(profile)),
                    listOfNotNull(personalizedGreetingElement(profile)),
                    listOfNotNull(cyriVioElement()),
                    mergeWithFavourites(favouriteElements),
                    listOfNotNull(workspacesElement()),
                    listOfNotNull(brandElement)
                ).flatten()
            }
        }
    }

}
