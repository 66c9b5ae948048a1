/*
 * Shared lazy message for a failure reading the crash trace stream.
 */
package app.anr

class CrashTraceReadFailureMessage : () -> String {
    override fun invoke(): String = "Failed to read crash trace stream."

    companion object {
        val instance: CrashTraceReadFailureMessage = CrashTraceReadFailureMessage()
    }
}
