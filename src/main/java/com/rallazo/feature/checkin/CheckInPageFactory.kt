/*
 * Builds the ordered lists of page elements for the check-in screens: check-in, confirm, summary,
 * lounge summary, digital card and a digital card variant with a header. Each public builder
 * starts from a private list builder, either the lounge heading rows or the digital card rows, and
 * appends more elements to that list with apply. All pages except the header variant end with a
 * button whose tag is a ButtonType value. The only state is the injected Application, used for
 * strings and contexts, so every call returns a new mutable list.
 */
package com.rallazo.feature.checkin

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlStrings
import androidx.core.text.parseAsHtml
import app.list.Margins
import app.list.PageElement
import app.list.decorate
import app.list.textPageElement
import app.ui2.BaseFragment
import presets.DefaultPresets
import resids.Drawables
import javax.inject.Inject

class CheckInPageFactory @Inject constructor(private val application: Application) {
    /**
     * The check-in page is the shared cost layout followed by an enabled Calculate button.
     */
    fun buildCheckInPage(data: FeatureFlags) = buildCommonItems(data).apply {
        add(createCalculateButton(true))
    }

    /**
     * Same rows as the check-in page, but it ends with a Confirm button in place of Calculate.
     */
    fun buildConfirmPage(data: FeatureFlags) = buildCommonItems(data).apply {
        add(createConfirmButton())
    }

    /**
     * Builds its own rows instead of calling buildCommonItems: the progress item gets false as its
     * second argument, and the Calculate button is added disabled.
     */
    fun buildSummaryPage(data: FeatureFlags) = buildLoungeItems(data.loungeCount).apply {
        addAll(buildPassengerItems(ProgressItem(data.percent, false)))

        // All three cost cells show dashes instead of the INR amounts from the flags.
        add(CheckInInfoRow("--", "--", "--"))
        add(caption(application.getString(R.string.checkin_no_payment_membership)))
        add(createCalculateButton(false))
    }

    fun buildDigitalCardPage(data: CheckedInData) = buildDigitalCardItems(data).apply {
        add(createCancelButton())
    }

    /**
     * Puts a header with the lounge name above the digital card rows. It adds no Cancel button,
     * unlike buildDigitalCardPage.
     */
    fun buildDigitalCardHeaderPage(data: CheckedInData): List<PageElement> {
        val header = textPageElement(application) {
            text = HtmlStrings.fromHtml(application, R.string.your_current_location_is, data.loungeName)
            textAppearance = R.style.TextAppearance_RallaZo_Header
            textColor = BaseFragment.Color
            margins {
                top = Spacing.LARGE
                start = Spacing.HORIZONTAL
                end = Spacing.HORIZONTAL
            }
        }
        val items = buildDigitalCardItems(data)
        // The header goes in first, so it comes before every digital card row.
        return mutableListOf<PageElement>(header).apply { addAll(items) }
    }

    /**
     * Uses the same progress setting as the common rows. The cost row is replaced by two summary
     * texts, then an enabled Calculate button is added.
     */
    fun buildLoungeSummaryPage(data: FeatureFlags) = buildLoungeItems(data.loungeCount).apply {
        addAll(buildPassengerItems(ProgressItem(data.percent, true)))
        add(textPageElement(application) { text = application.getString(R.string.lounge_summary) })
        add(textPageElement(application) { text = application.getString(R.string.lounge_summary_description) })
        add(createCalculateButton(true))
    }

    /**
     * Shared base for the check-in and confirm pages: lounge rows, then passenger rows with
     * progress, then the cost row and the no-payment caption.
     */
    private fun buildCommonItems(data: FeatureFlags) = buildLoungeItems(data.loungeCount).apply {
        addAll(buildPassengerItems(ProgressItem(data.percent, true)))

        // Each amount is prefixed as text, so a totalCost of 1500 shows "INR 1500"; no number
        // formatting is applied.
        add(CheckInInfoRow("INR ${data.totalCost}", "INR ${data.memberCost}", "INR ${data.guestCost}"))
        add(caption(application.getString(R.string.checkin_no_payment_membership)))
    }

    /**
     * Always returns two elements: the lounge heading, then a line that puts loungeCount into an
     * HTML-formatted string resource.
     */
    private fun buildLoungeItems(loungeCount: Int) = mutableListOf<PageElement>().apply {
        add(textPageElement(application) {
            text = application.getString(R.string.select_lounge, "[Lounge/Outlet Name]")
            textAppearance = R.style.TextAppearance_RallaZo_Header
            textColor = BaseFragment.Color
            margins {
                top = Spacing.LARGE
                start = Spacing.HORIZONTAL
                end = Spacing.HORIZONTAL
                bottom = Spacing.SMALL
            }
        })
        add(textPageElement(application) {
            text = HtmlStrings.fromHtml(application, R.string.check_in_number_of_lounges, loungeCount)
            textAppearance = R.style.TextAppearance_RallaZo
            textColor = BaseFragment.Color
            margins {
                start = Spacing.HORIZONTAL
                end = Spacing.HORIZONTAL
            }
        })
    }

    /**
     * Both the passenger label and the given progress item are wrapped with the same cappedPreset
     * decoration.
     */
    private fun buildPassengerItems(progress: ProgressItem) = mutableListOf<PageElement>().apply {
        add(textPageElement(application) {
            text = application.getString(R.string.number_of_passengers)
            textAppearance = R.style.TextAppearance_RallaZo_Body1
            textColor = BaseFragment.Color
            margins {
                top = Spacing.LARGE
                start = Spacing.HORIZONTAL
                end = Spacing.HORIZONTAL
                bottom = Spacing.MEDIUM
            }
        } decorate DefaultPresets.cappedPreset)
        add(progress decorate DefaultPresets.cappedPreset)
    }

    /**
     * Returns six rows in a fixed order: welcome, user name, guest count, expiry, description and
     * the no-payment caption.
     */
    private fun buildDigitalCardItems(data: CheckedInData) = mutableListOf<PageElement>().apply {
        add(textPageElement(application) {
            textRes = R.string.welcome_to
            textAppearance = R.style.TextAppearance_RallaZo
            textColor = BaseFragment.Color
            margins {
                top = Spacing.LARGE
                start = Spacing.HORIZONTAL
                end = Spacing.HORIZONTAL
            }
        })

        add(textPageElement(application) {
            // The user name is wrapped in a bold tag before it is parsed as HTML, so the name
            // shows in bold.
            text = "<b>${data.user}</b>".parseAsHtml()
            textAppearance = R.style.TextAppearance_RallaZo_Body1
            textColor = BaseFragment.Color
            margins {
                top = Spacing.LARGE
                start = Spacing.HORIZONTAL
                end = Spacing.HORIZONTAL
            }
        })

        add(textPageElement(application) {
            text = HtmlStrings.fromHtml(application, R.string.guests_checked_in, data.guestNumber)
            textAppearance = R.style.TextAppearance_RallaZo_Body1
            textColor = BaseFragment.Color
            margins {
                top = Spacing.MEDIUM
                start = Spacing.HORIZONTAL
                end = Spacing.HORIZONTAL
            }
        })

        add(textPageElement(application) {
            // The plural form is chosen from hoursUntilExpired using the locale's rules, for
            // example the "one" form for 1 and the "other" form for 5 in English.
            text = HtmlStrings.fromHtmlPlural(application, R.plurals.card_expires_in_hours, data.hoursUntilExpired)
            textAppearance = R.style.TextAppearance_RallaZo_Body1
            textColor = BaseFragment.Color
            margins {
                top = Spacing.MEDIUM
                start = Spacing.HORIZONTAL
                end = Spacing.HORIZONTAL
            }
        })

        add(textPageElement(application) {
            text = data.description
            textAppearance = R.style.TextAppearance_RallaZo_Subtext
            textColor = BaseFragment.Color
            margins {
                top = Spacing.LARGE
                start = Spacing.HORIZONTAL
                end = Spacing.HORIZONTAL
            }
        })

        // The extra block runs after caption's default margins, so it can add minHeight 45 on top
        // of them.
        add(caption(application.getString(R.string.checkin_no_payment_digital_card)) {
            minHeight = 45
        })
    }

    /**
     * The Cancel button turns off all-caps and sets its background from a drawable through a
     * decorator that gets the view's own context.
     */
    private fun createCancelButton() =
        textPageElement(application) {
            tag = ButtonType.CANCEL
            text = application.getString(R.string.cancel)
            textColor = BaseFragment.ColorBackground
            addDecorator {
                it.isAllCaps = false
                it.isEnabled = true
                it.background = ContextCompat.getDrawable(it.context, Drawables.CANCEL_BACKGROUND)
            }
            margins {
                start = Spacing.HORIZONTAL
                end = Spacing.HORIZONTAL
            }
        }

    /**
     * The Confirm button is always enabled and keeps the default text color and background.
     */
    private fun createConfirmButton() = textPageElement(application) {
        tag = ButtonType.CONFIRM
        text = application.getString(R.string.confirm)
        addDecorator { it.isEnabled = true }
        margins {
            start = Spacing.HORIZONTAL
            end = Spacing.HORIZONTAL
        }
    }

    /**
     * The enabled flag is applied to the view by a decorator. buildSummaryPage passes false, and
     * the other pages pass true.
     */
    private fun createCalculateButton(enabled: Boolean) = textPageElement(application) {
        tag = ButtonType.CALCULATE
        text = application.getString(R.string.calculate)
        margins {
            start = Spacing.HORIZONTAL
            end = Spacing.HORIZONTAL
        }
        addDecorator { it.isEnabled = enabled }
    }

    /**
     * The caller's block is called last inside margins, so any value it sets replaces the defaults
     * above it.
     */
    private fun caption(text: String, block: Margins.Builder.() -> Unit = {}) =
        textPageElement(application) {
            this.text = text
            textAppearance = R.style.TextAppearance_RallaZo_Link
            textColor = BaseFragment.Color
            margins {
                top = Spacing.MEDIUM
                start = Spacing.HORIZONTAL
                end = Spacing.HORIZONTAL
                bottom = Spacing.LARGE
                block(this)
            }
        }
}
