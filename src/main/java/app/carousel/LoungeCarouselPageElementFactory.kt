/*
 * Builds lounge carousel cards. buildBody fixes the body order: the lounge type element, then
 * whatever the caller's block adds (the name, and optionally the airport name), then an optional
 * status badge, then an optional price label. The image falls back to a placeholder drawable when
 * the lounge has no image URL, and the upper-cased ready2Order text becomes the image label.
 * Whether check-in statuses can appear in the badge is decided once, at construction.
 */
package app.carousel

import android.app.Application
import app.carousel3.createLabel
import app.carousel3.createEllipsizedSubLabel
import app.carousel3.createEllipsizedLabel
import app.inventory.Airport
import app.inventory.CheckInStatus
import app.inventory.Lounge
import app.list.BaseImagePageElement
import app.list.PageElement
import app.profile4.Profile
import com.rallazo.app.isCheckInEnabled
import java.util.Locale
import javax.inject.Inject
import qj.DrawableRes
import qj.StringRes

/**
 * The primary constructor takes the check-in flag directly; the injected constructor below fills
 * it from isCheckInEnabled() once per instance.
 */
class LoungeCarouselPageElementFactory(
    private val context: Application,
    private val loungeTypeLabelFactory: CarouselPageFactory,
    private val loungePriceLabelFactory: LoungePriceLabelFactory,
    private val checkInEnabled: Boolean
) {

    @Inject
    constructor(
        context: Application,
        loungeTypeLabelFactory: CarouselPageFactory,
        loungePriceLabelFactory: LoungePriceLabelFactory
    ) : this(context, loungeTypeLabelFactory, loungePriceLabelFactory, isCheckInEnabled())

    /**
     * The block runs with the list as receiver after the type element is in place, so its
     * additions land between the type element and the badge.
     */
    private fun buildBody(
        lounge: Lounge,
        profile: Profile?,
        block: MutableList<PageElement>.() -> Unit
    ): MutableList<PageElement> {
        return mutableListOf<PageElement>(
            loungeTypeLabelFactory.createPageElement(lounge)
        ).apply {
            block()
            createBadge(lounge)?.apply {
                add(this)
            }
            loungePriceLabelFactory.createPriceElement(lounge, profile)?.apply {
                add(this)
            }
        }
    }

    private fun createBadge(lounge: Lounge): PageElement? {
        // With check-in enabled, check-in statuses win over the expired-data badge: a CHECKED_IN
        // lounge with expired extended data shows checkedIn. Otherwise only expired data gives a
        // badge, and no badge means null.
        val textRes = if (checkInEnabled) {
            when (lounge.checkInStatus) {
                CheckInStatus.CHECK_IN_AVAILABLE -> StringRes.checkInAvailable
                CheckInStatus.CHECKED_IN -> StringRes.checkedIn
                else -> if (lounge.isExtendedDataExpired()) StringRes.extendedDataExpired else null
            }
        } else {
            if (lounge.isExtendedDataExpired()) StringRes.extendedDataExpired else null
        }

        return textRes?.let {
            createLabel(context) {
                this.textRes = it
            }
        }
    }

    /**
     * A non-null URL gives an image with no placeholder; a null URL gives only the placeholder.
     */
    private fun createImage(lounge: Lounge) =
        lounge.firstImageUrl
            ?.let {
                BaseImagePageElement(url = it)
            }
            ?: BaseImagePageElement(placeholder = DrawableRes.loungePlaceholder)


    fun createLoungePage(
        model: Lounge,
        isBookmarked: Boolean?,
        profile: Profile?
    ): LoungeCarouselPageElement {

        val bodyElements = buildBody(model, profile) {
            model.name?.apply {
                if (isNotBlank()) {
                    add(
                        createEllipsizedLabel(context) {
                            text = this@apply
                        }
                    )
                }
            }
        }
        val image = createImage(model)
        // Upper-casing uses the device's default locale, so the label can differ by locale, as
        // with the Turkish dotted i; a null value stays null.
        val ready2Order = model.ready2Order?.uppercase(Locale.getDefault())
        return LoungeCarouselPageElement(model, image, ready2Order, bodyElements, isBookmarked)
    }


    /**
     * Like createLoungePage, but adds the airport's display name as a sub-label after the lounge
     * name when it is present and not blank.
     */
    fun createLoungePageWithOffer(
        model: Lounge,
        airport: Airport?,
        isBookmarked: Boolean?,
        profile: Profile?

    ): LoungeCarouselPageElement {

        val bodyElements = buildBody(model, profile) {
            model.name?.apply {
                if (isNotBlank()) {
                    add(
                        createEllipsizedLabel(context) {
                            text = this@apply
                        }
                    )
                }
            }
            airport?.displayName?.apply {
                if (isNotBlank()) {
                    add(
                        createEllipsizedSubLabel(context) {
                            text = this@apply
                        }
                    )
                }
            }
        }
        val image = createImage(model)
        val ready2Order = model.ready2Order?.uppercase(Locale.getDefault())
        return LoungeCarouselPageElement(model, image, ready2Order, bodyElements, isBookmarked)
    }
}
