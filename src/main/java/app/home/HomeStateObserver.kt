/*
 * Collects the view model's feedback events and, for each message it can consume, launches a
 * SnackbarResultContinuation in the fragment's lifecycle scope. observe suspends for as long as
 * collection runs, so it must be called from a coroutine. Each snackbar gets its own launched
 * coroutine, so emit returns right away.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import app.compose.content.ConsumableEvent
import app.feedback.snackbar.FeedbackMessage
import com.melvotec.consumer.feature.home.HomeFragment
import com.melvotec.consumer.feature.home.SnackbarResultContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class HomeStateObserver(
    private val fragment: HomeFragment
) {
    suspend fun observe() {
        fragment.viewModel.feedbackEvents.collect(PlacementEventCollector(fragment))
    }

    class PlacementEventCollector(
        private val fragment: HomeFragment
    ) : FlowCollector<ConsumableEvent<FeedbackMessage>> {
        override suspend fun emit(value: ConsumableEvent<FeedbackMessage>) {
            // Events whose consume() returns null are skipped and show nothing.
            val feedbackEvent = value.consume()

            if (feedbackEvent != null) {
                fragment.lifecycleScope.launch(
                    block = SnackbarResultContinuation(fragment, feedbackEvent)
                )
            }
        }
    }
}
