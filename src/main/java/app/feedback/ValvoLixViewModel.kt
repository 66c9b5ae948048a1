/*
 * Keeps a customer feedback sheet's state in a MutableStateFlow and changes it in response to
 * FeedbackEvent values passed to onEvent. A star rating goes through updateStep, which reports the
 * order number to the tracker and sets the vote and whether the feedback counts as positive,
 * keeping any typed text. Chip toggles are kept in a mutable list that is copied into the state on
 * each change. A submit runs in a coroutine and sets shouldClose when the state reports success.
 * Order number and initial step are read lazily from the SavedStateHandle, and a positive initial
 * step is applied during init.
 */
package app.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.translation.TextTranslator

class ValvoLixViewModel internal constructor(
    internal val repository: TextTranslator,
    val savedStateHandle: SavedStateHandle,
    val tracker: FeedbackTracker
) : ViewModel() {

    /**
     * Starts from DEFAULT; every change below publishes a new copy of the state rather than
     * mutating it.
     */
    val state = MutableStateFlow(CustomerFeedbackViewState.DEFAULT)
    val orderNumber: String by lazy {
        // A missing KEY_ORDER_NUMBER gives an empty order number, which is still passed to the tracker.
        savedStateHandle["KEY_ORDER_NUMBER"] ?: ""
    }
    val initialStep: Int by lazy {
        // A missing KEY_INITIAL_RATING reads as 0, which leaves the vote unset at start.
        savedStateHandle["KEY_INITIAL_RATING"] ?: 0
    }

    /**
     * Holds the selected chip keys outside the flow, so the state only sees them through the
     * snapshot taken on each toggle; adding a key twice keeps both entries, and remove drops one.
     */
    val selectedChips: ArrayList<String> = arrayListOf()

    init {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = OrderNumberCollector(this))

        // Only a positive step is applied, so the default of 0 makes no tracking call.
        if (initialStep > 0) {
            updateStep(initialStep)
        }
    }

    fun updateStep(step: Int) {
        // Tracking runs in its own coroutine, so the state change below does not wait for it; it
        // fires on every rating, repeats included.
        viewModelScope.launch {
            tracker.trackOrderRating(orderNumber)
        }
        with(state) {
            // A retry loop: if another update changes the value between the read and
            // compareAndSet, the copy is rebuilt from the newer value, so no update is lost.
            while (true) {
                val currentValue = value
                // For example, step 4 gives voteState 4 and isPositive true, while step 3 gives
                // false; selectedChips is not carried over into the new FeedbackState.
                if (compareAndSet(
                        currentValue,
                        currentValue.copy(
                            voteState = step,
                            // ratings above 3 count as positive feedback
                            feedbackState = FeedbackState(
                                isPositive = step > 3,
                                additionalFeedback = currentValue.feedbackState.additionalFeedback
                            )
                        )
                    )
                ) break
            }
        }
    }

    fun dismiss() = onEvent(FeedbackEvent.CloseFeedback)

    /**
     * update runs the same retry loop as the hand-written ones here.
     */
    fun clearError() = state.update { it.copy(errorState = ErrorState.None) }

    internal fun onEvent(event: FeedbackEvent) {
        when (event) {
            // Only raises shouldClose; nothing is tracked or submitted on close.
            FeedbackEvent.CloseFeedback -> {
                with(state) {
                    while (true) {
                        val currentValue = value
                        if (compareAndSet(
                                currentValue,
                                currentValue.copy(
                                    shouldClose = true
                                )
                            )
                        ) break
                    }
                }
            }

            is FeedbackEvent.OnStarClicked -> {
                updateStep(event.rating)
            }

            is FeedbackEvent.OnStarUpdateClicked -> {
                // Unlike OnStarClicked, the local chip list is emptied before the new rating is
                // applied.
                selectedChips.clear()
                updateStep(event.rating)
            }

            is FeedbackEvent.OnFeedbackClicked -> {
                if (event.isSelected) selectedChips.add(event.key)
                else selectedChips.remove(event.key)
                with(state) {
                    while (true) {
                        val currentValue = value
                        if (compareAndSet(
                                currentValue,
                                currentValue.copy(
                                    feedbackState = currentValue.feedbackState.copy(
                                        selectedChips = SelectedChipsState(
                                            selectedChips.toImmutableList()
                                        )
                                    )
                                )
                            )
                        ) break
                    }
                }
            }

            is FeedbackEvent.OnAdditionalFeedback -> {
                with(state) {
                    while (true) {
                        val currentValue = value
                        // Replaces any earlier text and leaves the vote and chips as they are.
                        if (compareAndSet(
                                currentValue,
                                currentValue.copy(
                                    feedbackState = currentValue.feedbackState.copy(
                                        additionalFeedback = event.value
                                    )
                                )
                            )
                        ) break
                    }
                }
            }

            FeedbackEvent.SubmitFeedback -> {
                viewModelScope.launch {
                    SubmitFeedbackLambda(this@ValvoLixViewModel)()
                    // The close signal is set only once the feedback has been sent; a failure
                    // leaves the sheet open with its error.
                    if (state.value.successState) state.update { it.copy(shouldClose = true) }
                }
            }
        }
    }
}
