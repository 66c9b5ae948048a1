/*
 * Shared lazy message for failing to restore interrupt state while resolving an ANR.
 */
package app.anr

class AnrRestoreInterruptMessage : () -> String {
    override fun invoke(): String = "Failed to restore interrupted state during ANR resolution."

    companion object {
        val instance: AnrRestoreInterruptMessage = AnrRestoreInterruptMessage()
    }
}
