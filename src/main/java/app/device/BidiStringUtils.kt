/*
 * Helps mix right-to-left and left-to-right text: formatBidi wraps String arguments with
 * BidiFormatter before String.format, and containsRtl finds a sequence's first strong direction.
 */
package app.device

import android.annotation.SuppressLint
import android.text.BidiFormatter

object BidiStringUtils {

    @SuppressLint("NewApi")
    @JvmStatic
    fun formatBidi(string: String, vararg args: Any): String {
        // Only String arguments get wrapped; numbers and other objects pass through unchanged.
        val wrapped = args.map { wrapStringArg(it) }
        return String.format(string, *wrapped.toTypedArray())
    }

    /**
     * Whether [CharSequence] contains RTL character
     *
     * @return True if the first strongly directional character of [CharSequence] is RTL.
     */
    @JvmStatic
    fun containsRtl(sequence: CharSequence?): Boolean {
        if (null != sequence) {
            for (i in 0 until sequence.length) {
                // Weak and neutral characters such as digits and spaces match no branch, so
                // scanning goes on; for example, "12 abc" returns false at 'a'.
                when (Character.getDirectionality(sequence[i])) {
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING, Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> {
                        return true
                    }
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT, Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> {
                        return false
                    }
                }
            }
        }

        // Null, empty or all-neutral input ends here.
        return false
    }

    @JvmStatic
    fun wrapStringArg(obj: Any): Any = if (obj is String) wrapForBidi(obj) else obj

    @JvmStatic
    fun wrapForBidi(string: String): String {
        // Keeps the original string if no formatter instance is returned.
        return BidiFormatter.getInstance()?.unicodeWrap(string) ?: string
    }
}
