package lanvolia

/**
 * Splits the text into the parts before, between and after the <b> and </b> tags;
 * null when the bold part is blank.
 */
internal fun String.splitAroundBoldTag(): Triple<String, String, String>? {
    // (?s) lets the bold part span line breaks. The lazy match stops at the first </b>. "a
    // <b>x</b> b" splits into "a ", "x" and " b".
    val boldTextRegex = "(?s)(?<=<b>).*?(?=</b>)".toRegex()
    val boldText = boldTextRegex.find(this)?.value.orEmpty()

    // A blank bold part such as "<b> </b>" yields null, so callers keep the text as it is.
    if (boldText.isBlank()) {
        return null
    }

    val prefixText = "(?s)^.*(?=(<b>))".toRegex().find(this)?.value .orEmpty()
    val suffixText = "(?s)(?<=</b>).*".toRegex().find(this)?.value .orEmpty()
    return Triple(prefixText, boldText, suffixText)
}
