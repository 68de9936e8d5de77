package app.version

import java.text.Normalizer

/**
 * Text for searching: accents and other combining marks removed, so "Zürich" and "Zurich" match.
 */
object TextHelper {
    private val combiningMarks = Regex("\\p{Mn}+")

    @JvmStatic
    fun normalize(text: String?): String =
        if (text == null) "" else combiningMarks.replace(Normalizer.normalize(text, Normalizer.Form.NFD), "")
}
