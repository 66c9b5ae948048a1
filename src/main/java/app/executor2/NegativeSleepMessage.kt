package app.executor2

/**
 * Message provider for logging when a thread attempts to sleep for a negative duration
 * 
 * @see Thread.sleep
 */
object NegativeSleepMessage : () -> String {
    /**
     * Constant text, so one shared object serves every log call.
     */
    override fun invoke(): String = "Thread tried to sleep for a negative amount of time"
}
