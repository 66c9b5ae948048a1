package app.anr

import telemetry2.InternalLogger

internal class ThreadDumpParser(
    private val internalLogger: InternalLogger,
) {

    /**
     * For example, the line "main" prio=5 tid=1 captures main. The line must have text after the
     * closing quote.
     */
    companion object {
        // Captures the quoted thread name at the start of a thread dump header line.
        private val threadNameRegex = Regex("^\"(.+)\".+$")
    }
}
