package app.workspaces.binding

import app.list.PageElement

/**
 * The home page's workspaces carousel; its items come from WorkspacesPageElementViewModel.
 */
object WorkspacesPageElement : PageElement()
