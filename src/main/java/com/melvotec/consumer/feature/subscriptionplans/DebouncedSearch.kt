/*
 * Polls a countdown for the query, writing each value into the UI state's searchCountDown until
 * getCountdown returns null. It runs on the caller's coroutine and ends only when the countdown
 * runs out or the coroutine is cancelled.
 */
package com.melvotec.consumer.feature.subscriptionplans

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

// Refreshes the remaining time every second and shows it until none is left
class DebouncedSearch(
    private val viewModel: SubscriptionPlansViewModel,
    private val query: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1.seconds)
        // The first read comes only after a one-second wait, so searchCountDown is left unchanged
        // during that first second.
        var getCountdownResult = viewModel.calculateRemainingTime.getCountdown(query, true)

        while (true) {
            // The null that ends the loop is also written, so the countdown in the state is
            // cleared on the last pass.
            viewModel.uiState.value = viewModel.uiState.value.copy(searchCountDown = getCountdownResult)
            val remainingValue = getCountdownResult != null
            if (remainingValue) {
                delay(1.seconds)
                getCountdownResult = viewModel.calculateRemainingTime.getCountdown(query, true)
                continue
            }
            break
        }
    }
}
