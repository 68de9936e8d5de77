/*
 * Wraps page elements in DecoratorPageElement and unwraps them again. The list helpers map element
 * by element into new lists, decorating all, all but the last, or only the last element.
 */
package app.list

fun <D : Any> List<PageElement>.decorateAll(decorator: D): List<PageElement> =
    map {
        it.decorate(decorator)
    }

infix fun <D : Any> PageElement.decorate(decorator: D): PageElement =
    DecoratorPageElement((this as? DecoratorPageElement<*>)?.target ?: this, decorator)

fun <D : Any> List<PageElement>.decorateAllExceptLast(decorator: D) =
    mapIndexed { index, element ->
        if (index == size - 1) {
            element
        } else {
            element.decorate(decorator)
        }
    }

fun <D : Any> List<PageElement>.decorateLast(decorator: D) =
    mapIndexed { index, element ->
        if (index == size - 1) element.decorate(decorator) else element
    }

fun PageElement.undecorate() = (this as? DecoratorPageElement<*>)?.target ?: this
