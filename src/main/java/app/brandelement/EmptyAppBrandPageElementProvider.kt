package app.brandelement

import app.list.PageElement
import pn.u_2
import functional.d_2
import javax.inject.Inject

class EmptyAppBrandPageElementProvider @Inject constructor() {

    /**
     * Reads no input or state; every call gives the same fixed value.
     */
    fun observeAppBrandPageElement(): u_2<d_2<PageElement>> = u_2.w(d_2.b())
}
