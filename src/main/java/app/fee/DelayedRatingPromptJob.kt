/*
 * Waits two seconds, then reads the view model's current state and, when allowed, sends
 * feedback-sheet arguments through its rating channel.
 */
package app.fee

import kotlinx.coroutines.delay

internal class DelayedRatingPromptJob(private val viewModel: OrderDetailsViewModel) {

    suspend fun run() {
        delay(2000)

        val uiState = viewModel.uiState.value

        // The state is read after the delay, so a sheet opened during the wait skips the prompt.
        if (uiState.bottomSheetState != LoadState.NONE) return

        val orderNumber = uiState.orderNumber ?: return

        uiState.orderId?.let {
            viewModel.analyticsTracker.trackRatingBottomSheetViewed(it)
        }

        viewModel.ratingSubmitted = true
        viewModel.ratingChannel.send(element = FeedbackSheetArgs(orderNumber = orderNumber))
    }
}
