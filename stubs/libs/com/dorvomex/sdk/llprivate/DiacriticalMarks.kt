// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the table of Latin letters with diacritical marks and their base
// letters, made from Unicode's canonical decomposition of the Latin-1 and Latin Extended blocks.
package com.dorvomex.sdk.llprivate

import java.text.Normalizer

val MAP_OF_CHARACTERS_WITH_DIACRITICAL_MARKS_TO_BASE_CHARACTERS: Map<Char, Char> = buildMap {
    val combiningMarks = Regex("\\p{Mn}+")
    for (code in 0x00C0..0x024F) {
        val character = code.toChar()
        val base = Normalizer.normalize(character.toString(), Normalizer.Form.NFD).replace(combiningMarks, "")
        if (base.length == 1 && base[0] != character) {
            put(character, base[0])
        }
    }
}
