/*
 * Always emits one empty Maybe, so no brand page element is supplied.
 */
package app.brandelement

import app.list.PageElement
import io.reactivex.Single
import functional.Maybe
import javax.inject.Inject

class EmptyAppBrandPageElementProvider @Inject constructor() {

    fun observeAppBrandPageElement(): Single<Maybe<PageElement>> = Single.just(Maybe.empty())
}
