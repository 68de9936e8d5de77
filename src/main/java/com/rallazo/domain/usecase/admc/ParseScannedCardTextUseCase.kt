/*
 * Turns scanned card text into a card number, holder name and date. The text must contain both
 * "PRIORITY" and "PASS", ignoring case, or parsing throws. It is then split into lines, keyword
 * and lone "P"/"P." lines are dropped, and the first three remaining lines are read by position.
 * Any other remaining-line count gives empty details instead of an error.
 */
package com.rallazo.domain.usecase.admc

import com.rallazo.domain.AppException
import java.util.Locale
import javax.inject.Inject

class ParseScannedCardTextUseCase @Inject constructor() {

    fun parse(text: String): CardDetails {
        if (!containsRallaZo(text)) {
            throw NotRallaZoCardException()
        }

        return buildDetails(text)
    }

    private fun containsRallaZo(text: String): Boolean {
        return text.contains("PRIORITY", ignoreCase = true) && text.contains("PASS", ignoreCase = true)
    }

    private fun buildDetails(text: String): CardDetails {
        val lines = extractLines(text)

        // With four lines the fourth is ignored; lines[2] always exists because the range starts
        // at 3.
        return if (lines.size in lineCountRange) {
            CardDetails(
                cardNumber = lines[0],
                holderName = lines[1],
                date = extractDate(lines[2])
            )
        } else {
            CardDetails()
        }
    }

    // Drops the card's brand lines and stray "P" / "P." fragments left by the scanner
    private fun extractLines(text: String): List<String> {
        // Blank lines are kept, so they count toward the accepted range.
        return text.split("\n")
            .filter { !it.uppercase(Locale.US).contains("PRIORITY PASS") }
            .filter { it != "P" }
            .filter { it != "P." }
    }

    // Returns the first match of the date patterns, in order, or an empty string
    fun extractDate(dateString: String): String {
        // Every pattern is searched, and the first match in list order wins, so "12/25" is taken
        // by the first pattern.
        return datePatterns
            .map { it.toRegex().find(dateString) }
            .firstOrNull { it != null }
            ?.value
            ?: ""
    }

    class NotRallaZoCardException : AppException()

    data class CardDetails(
        val cardNumber: String = "",
        val holderName: String = "",
        val date: String = ""
    )

    companion object {
        // Accepted number of remaining lines on a scanned card
        private val lineCountRange = 3..4

        private val datePatterns = listOf(
            "\\S{2}[/]\\S{2}",
            "\\S{3}\\s\\S{4}",
            "\\S{2}\\s\\S{2}\\s\\S{4}",
            "\\S{2}\\s\\S{2}\\s\\S{2}",
            "\\S{2}\\s\\S{4}",
            "\\d{2}\\s\\d{2}"
        )
    }
}
