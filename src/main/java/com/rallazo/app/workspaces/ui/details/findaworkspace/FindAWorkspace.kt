/*
 * Builds the page elements for the find-a-workspace details screen. One action row carries a
 * button label, a web address, a header, a title and a web-view disclaimer. Two grey text blocks
 * hold a help link and a disclaimer, each inset 16 on both sides.
 */
package com.rallazo.app.workspaces.ui.details.findaworkspace

import android.app.Application
import android.content.Context
import app.R
import app.base.fragment.WorkspacesDetailsRowItem
import app.base.fragment.toPageElement
import app.list.ActionPageElement
import app.list.TextPageElement
import app.list.textPageElement

/**
 * Wraps a single row item in a list and converts it with toPageElement, so the returned list holds
 * exactly one element.
 */
fun buildDetailsItems(context: Application): List<ActionPageElement> {
    return listOf(
        WorkspacesDetailsRowItem(
            context.getString(R.string.workspaces_details_button),
            "https://workspaces.example/coworking/meeting-rooms",
            context.getString(R.string.workspaces_details_header),
            "Workspaces / Upflex",
            context.getString(R.string.workspaces_details_web_view_disclaimer),
        )
    ).map { it.toPageElement() }
}

/**
 * The help text sits close under preceding content with only an 8 top margin and no bottom margin.
 */
fun createHelpPage(context: Context): TextPageElement {
    return textPageElement(context) {
        text = context.getString(R.string.find_a_workspace_help_link)
        setTextColor(app.R.color.grey)
        setTextAppearance(app.R.style.Label_Large)
        margins {
            start(app.R.dimen.space_16)
            end(app.R.dimen.space_16)
            top(app.R.dimen.space_8)
        }
    }
}

fun createDisclaimerPage(context: Context): TextPageElement {
    return textPageElement(context) {
        text = context.getString(R.string.find_a_workspace_disclaimer)
        setTextColor(app.R.color.grey)
        setTextAppearance(app.R.style.Body_Small)
        // The disclaimer uses 24 above and below, giving it more separation than the help text.
        margins {
            start(app.R.dimen.space_16)
            end(app.R.dimen.space_16)
            bottom(app.R.dimen.space_24)
            top(app.R.dimen.space_24)
        }
    }
}
