/*
 * Shared lazy message for an interruption while waiting for ANR resolution.
 */
package app.anr

class AnrWaitInterruptedMessage : () -> String {
    override fun invoke(): String = "Interrupted while waiting for ANR resolution."

    companion object {
        val instance: AnrWaitInterruptedMessage = AnrWaitInterruptedMessage()
    }
}
