/*
 * Extension that makes a ThemedBuilder for this Context with Style.defaultTheme, then runs the
 * given block on it.
 */
package app.config2

import android.content.Context
import styles.Style

fun Context.configure(builder: ThemedBuilder.() -> Unit): ThemedBuilder =
    ThemedBuilder(this, Style.defaultTheme).apply(builder)
