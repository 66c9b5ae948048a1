package badges

/**
 * Forwards each [BadgeEvent] to the view model.
 */
class BadgeEventForwarder(private val receiver: BadgesViewModel) : (BadgeEvent) -> Unit {
    /**
     * Lets composables take a plain function type instead of the view model.
     */
    override fun invoke(event: BadgeEvent) {
        receiver.onEvent(event)
    }
}
