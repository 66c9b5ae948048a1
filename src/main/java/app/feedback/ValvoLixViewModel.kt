package app.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.translation.TextTranslator

class ValvoLixViewModel(
    val repository: TextTranslator,
    val savedStateHandle: SavedStateHandle,
    val tracker: FeedbackTracker
) : ViewModel() {

    /**
     * Every field starts from DEFAULT; the updates below copy the current value and change only
     * the named fields.
     */
    val state = MutableStateFlow(CustomerFeedbackViewState.DEFAULT)
    val title: String by lazy {
        // A missing ORDER_NUMBER gives an empty title, which is still passed to the tracker.
        savedStateHandle["ORDER_NUMBER"] ?: ""
    }
    val initialStep: Int by lazy {
        // A missing INITIAL_STEP reads as 0, which leaves the vote unset at start.
        savedStateHandle["INITIAL_STEP"] ?: 0
    }

    /**
     * The source of truth for chosen chips; state only receives an immutable snapshot after each
     * change.
     */
    val selectedChips: ArrayList<String> = arrayListOf()

    init {
        viewModelScope.launch {
            repository.updateRows()
        }

        if (initialStep > 0) {
            updateStep(initialStep)
        }
    }

    /**
     * Each call reports the rating to the tracker, even when the step is unchanged.
     */
    fun updateStep(step: Int) {
        viewModelScope.launch {
            tracker.trackOrderRating(title)
        }
        with(state) {
            // compareAndSet fails if another writer replaced the value after it was read, so the
            // copy is rebuilt from the fresh value and retried.
            while (true) {
                val currentValue = value
                if (compareAndSet(
                        currentValue,
                        currentValue.copy(
                            voteState = step,
                            // ratings above 3 count as positive feedback
                            feedbackState = CustomerFeedbackViewState.FeedbackState(
                                isPositive = step > 3,
                                additionalFeedback = currentValue.feedbackState.additionalFeedback
                            )
                        )
                    )
                ) break
            }
        }
    }

    fun onEvent(event: FeedbackEvent) {
        when (event) {
            FeedbackEvent.CloseFeedback -> {
                with(state) {
                    while (true) {
                        val currentValue = value
                        if (compareAndSet(
                                currentValue,
                                currentValue.copy(
                                    shouldClose = null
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
                // Picking a new rating drops earlier chip choices before the step changes.
                selectedChips.clear()
                updateStep(event.rating)
            }

            is FeedbackEvent.OnFeedbackClicked -> {
                // Removing a key that is absent leaves the list unchanged.
                if (event.isSelected) selectedChips.add(event.key)
                else selectedChips.remove(event.key)
                with(state) {
                    while (true) {
                        val currentValue = value
                        if (compareAndSet(
                                currentValue,
                                currentValue.copy(
                                    feedbackState = currentValue.feedbackState.copy(
                                        selectedChips = CustomerFeedbackViewState.SelectedChipsState(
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
                    val feedback = state.value.feedbackState
                    val mappedFeedback = TilesProvider.getTiles(selectedChips).map {
                        it.key to it.tileType
                    }
                    // The close signal is set only after finishFeedback and tracking have both
                    // returned.
                    repository.finishFeedback()
                    tracker.trackOrderFeedback(
                        Feedback(
                            orderNumber = title,
                            rating = feedback.rating,
                            selectedFeedback = mappedFeedback,
                            additionalFeedback = feedback.additionalFeedback
                        )
                    )
                    with(state) {
                        while (true) {
                            val currentValue = value
                            if (compareAndSet(
                                    currentValue,
                                    currentValue.copy(
                                        shouldClose = 0
                                    )
                                )
                            ) break
                        }
                    }
                }
            }
        }
    }
}
