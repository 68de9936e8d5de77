/*
 * Looks up a terminal by code and falls back to an empty built terminal when the code is null,
 * blank or unknown.
 */
package app.terminal

import app.inventory.Terminal
import javax.inject.Inject
import repository.TerminalRepository

class LocalTerminalRepository @Inject constructor(private val mTerminalLocalDataSource: TerminalRepository) {
    fun findTerminal(terminalCode: String): Terminal? =
        mTerminalLocalDataSource.findByCode(terminalCode)

    /**
     * Callers always get a non-null Terminal, and the default is built even when the lookup
     * succeeds.
     */
    fun getTerminalOrDefault(terminalCode: String?): Terminal {
        val defaultTerminal = Terminal.newBuilder().build()
        if (terminalCode == null || terminalCode.isBlank()) {
            return defaultTerminal
        }
        return findTerminal(terminalCode) ?: defaultTerminal
    }
}
