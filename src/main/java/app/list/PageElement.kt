package app.list

import app.list.PageElementAdapter2

/**
 * Base class for each sections.
 *
 * Any subclass of this model should be immutable, so once created you can't change it.
 */
abstract class PageElement {

    /**
     * What identifies the element to its screen; null unless a subclass sets one.
     */
    open val key: Any? get() = null

    /**
     * May return null when the factory has no view type for this element.
     */
    fun viewType(viewHolderTypeFactory: PageElementAdapter2) =
        viewHolderTypeFactory.getViewType(this)
}
