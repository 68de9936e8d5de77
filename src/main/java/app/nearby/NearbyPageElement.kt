package app.nearby

import app.list.PageElement

/**
 * The home page's nearby-airports carousel; its items come from NearbyPageElementViewModel.
 */
object NearbyPageElement : PageElement()
