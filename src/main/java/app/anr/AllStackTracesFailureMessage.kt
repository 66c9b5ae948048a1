/*
 * Shared lazy message supplier reporting a failure to get all stack traces.
 */
package app.anr

class AllStackTracesFailureMessage : () -> String {
    override fun invoke(): String = "Failed to get all stack traces."

    companion object {
        val instance: AllStackTracesFailureMessage = AllStackTracesFailureMessage()
    }
}
