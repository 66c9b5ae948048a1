package app.executor2

/**
 * Message provider for logging uncaught exceptions during task execution
 */
object UncaughtTaskMessage : () -> String {

    /**
     * Returns the log message for an uncaught task exception
     * 
     * @return A formatted message indicating an uncaught exception during task execution
     */
    override fun invoke() = "Uncaught exception during the task execution"
}
