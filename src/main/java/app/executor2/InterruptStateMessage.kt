package app.executor2

/**
 * Message provider for logging when a thread cannot set its own interrupted state
 * 
 * @see Thread.interrupt
 * @see SecurityException
 */
object InterruptStateMessage : () -> String {
    /**
     * Constant text, so one shared object serves every log call.
     */
    override fun invoke(): String = "Thread was unable to set its own interrupted state"
}
