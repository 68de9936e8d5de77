package app.list

import android.content.Context

/**
 * Applies the block to a fresh builder and returns what build produces.
 */
fun adapter(
    context: Context,
    build: TextPageElement.Builder.() -> Unit
) = TextPageElement.Builder(context).apply(build).build()
