/*
 * Lists the actions the feedback screen emits: first and repeated star taps, chip toggles by key,
 * comment edits, closing and submitting.
 */
package app.feedback

internal sealed interface FeedbackEvent {

    data class OnStarClicked(val rating: Int) : FeedbackEvent
    data object CloseFeedback: FeedbackEvent
    data class OnStarUpdateClicked(val rating: Int) : FeedbackEvent

    data class OnFeedbackClicked(
        val key: String,
        val isSelected: Boolean
    ) : FeedbackEvent

    data class OnAdditionalFeedback(val value: String) : FeedbackEvent
    data object SubmitFeedback : FeedbackEvent
}
