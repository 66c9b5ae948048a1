/*
 * Shared lazy message used when no thread dumps could be parsed from exit-reason traces.
 */
package app.anr

class TraceParseFailureMessage : () -> String {
    override fun invoke(): String =
        "Parsing tracing information for the exit reason wasn't successful, no thread dumps were parsed."

    companion object {
        val instance: TraceParseFailureMessage = TraceParseFailureMessage()
    }
}
