package app.device

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.annotation.StringRes
import java.util.Locale

/**
 * Create a locale context wrapper with English locale
 *
 * @return context wrapper
 */
fun Context.createEnglishContext(): ContextWrapper {
    return createLocalizedContext(this, Locale.ENGLISH)
}

/**
 * Create localized context with given [Locale].
 */
fun createLocalizedContext(context: Context, locale: Locale): ContextWrapper {
    // Only the locale is set, so createConfigurationContext overrides just that and keeps the rest
    // of the context's configuration.
    val configuration = Configuration()
    configuration.setLocale(locale)
    return ContextWrapper(context.createConfigurationContext(configuration))
}

/**
 * @param useEnglish - if true, strings will be resolved in English.
 */
fun Context.getLocalizedString(
    useEnglish: Boolean,
    @StringRes id: Int,
    vararg args: Any
): String {
    // Arguments are bidi-wrapped before formatting, so placeholders must still match args in count
    // and type.
    return BidiStringUtils.formatBidi(selectLocalizedContext(useEnglish).getString(id), *args)
}

/**
 * Returns proper [Context] based on [useEnglish] flag
 */
fun Context.selectLocalizedContext(useEnglish: Boolean): Context {
    // When useEnglish is false the receiver is returned unchanged, keeping its current locale.
    return if (useEnglish) createEnglishContext() else this
}
