package app.feedback

/**
 * Forwards the additional feedback text, cut to at most 1000 characters with a trailing ellipsis.
 */
class TruncatedTextHandler(private val onEvent: (FeedbackEvent) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) {
        // 997 characters plus "..." give exactly 1000; e.g. 1200 characters become 997 + 3, while
        // 1000 or fewer pass unchanged.
        val event = FeedbackEvent.AdditionalFeedbackChanged(
            if (text.length > 1000) text.take(997) + "..." else text
        )
        onEvent(event)
    }
}
