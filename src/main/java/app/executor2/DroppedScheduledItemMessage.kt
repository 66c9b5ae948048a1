package app.executor2

/**
 * Message provider for logging when a scheduled task is dropped from the LoggingScheduledThreadPoolExecutor queue
 */
internal class DroppedScheduledItemMessage(private val task: Runnable) : () -> String {
    /**
     * Returns the log message for a dropped scheduled task
     * 
     * @return A formatted message indicating which task was dropped
     */
    override fun invoke(): String {
        // The task's toString runs only when this message is invoked, not when the provider is
        // created.
        return "Dropped scheduled item in LoggingScheduledThreadPoolExecutor queue: $task"
    }
}
