package app.list

import android.content.Context

/**
 * Configures a text element's builder.
 */
typealias TextBuilderFunction = TextPageElement.Builder.() -> Unit

/**
 * Applies the block to a fresh builder and returns what build produces.
 */
fun textPageElement(
    context: Context,
    build: TextPageElement.Builder.() -> Unit
) = TextPageElement.Builder(context).apply(build).build()

/**
 * The same as [textPageElement] with this context.
 */
@JvmName("contextTextPageElement")
fun Context.textPageElement(build: TextPageElement.Builder.() -> Unit) = textPageElement(this, build)
