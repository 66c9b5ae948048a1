/*
 * Submits the user's feedback. It reports the vote to the tracker, sends the vote, chips and extra
 * text to the repository, then records success or an error message in the view model's state.
 */
package app.feedback

import kotlinx.coroutines.flow.update

class SubmitFeedbackLambda(
    private val viewModel: ValvoLixViewModel
) {
    suspend operator fun invoke() {
        val vote = viewModel.state.value.voteState
        val feedback = viewModel.orderNumber
        viewModel.tracker.trackFeedbackSubmission(vote, feedback)
        val chips = viewModel.state.value.feedbackState
        val isPositive = chips.isPositive
        val additional = chips.additionalFeedback
        val chipsFeedback = viewModel.selectedChips
        // The selected chips fill exactly one list, chosen by isPositive. For example, true sends
        // the chips as positive and an empty negative list.
        val negative = if (isPositive) emptyList() else chipsFeedback
        val positive = if (isPositive) chipsFeedback else emptyList()
        val result = viewModel.repository.translate(feedback, vote, negative, positive, additional)

        // Success and failure each set only their own field; neither clears the other. A failure
        // without a message stores "Unknown error".
        if (result.isSuccess) {

            viewModel.state.update {
                it.copy(
                    successState = true
                )
            }
        } else {
            viewModel.state.update {
                it.copy(
                    errorState = ErrorState.Message(
                        result.exceptionOrNull()?.message ?: "Unknown error"
                    )
                )
            }
        }
    }
}
