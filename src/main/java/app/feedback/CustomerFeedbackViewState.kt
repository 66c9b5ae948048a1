/*
 * Holds one immutable snapshot of the feedback screen's state, replaced through copy. DEFAULT
 * starts with no vote and positive feedback.
 */
package app.feedback

data class CustomerFeedbackViewState(
    val shouldClose: Boolean = false,
    val successState: Boolean = false,
    val errorState: ErrorState = ErrorState.None,
    val voteState: Int = 0,
    val feedbackState: FeedbackState = FeedbackState(isPositive = true),
    val isButtonEnabled: Boolean = true,
) {
    companion object {
        val DEFAULT = CustomerFeedbackViewState()
    }

    /**
     * Only a vote above zero counts, so the default of 0 reads as not voted.
     */
    val hasVoted: Boolean get() = voteState > 0
}
