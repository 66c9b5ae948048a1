package app.executor2

/**
 * Message provider for logging when an item is dropped from the BackPressuredBlockingQueue
 */
internal class DroppedItemMessage(private val item: String) : () -> String {
    /**
     * The string is only built when the message is invoked.
     */
    override fun invoke(): String {
        return "Dropped item in BackPressuredBlockingQueue queue: $item"
    }
}
