package app.brandelement

import app.list.PageElement
import io.reactivex.Single
import functional.d_2
import javax.inject.Inject

class EmptyAppBrandPageElementProvider @Inject constructor() {

    /**
     * Reads no input or state; every call gives the same fixed value.
     */
    fun observeAppBrandPageElement(): Single<d_2<PageElement>> = Single.just(d_2.b())
}
