/*
 * Lazily supplies a fixed log message for a failed self-interrupt.
 */
package app.executor2

object InterruptStateFallbackMessage: () -> String {
    override fun invoke(): String {
        return "Thread was unable to set its own interrupted state"
    }
}
