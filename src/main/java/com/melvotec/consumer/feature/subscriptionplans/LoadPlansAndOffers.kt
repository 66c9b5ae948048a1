/*
 * Marks the screen as loading, then runs the saved-plan load and the payment-method fetch in
 * parallel in the given scope. After waiting for both, it sets Ready only if every call returned
 * true; otherwise it calls the view model's error handling.
 */
package com.melvotec.consumer.feature.subscriptionplans

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Loads the saved plan and the payment method concurrently, then sets the load state from the results
class LoadPlansAndOffers(
    private val viewModel: SubscriptionPlansViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = viewModel.uiState.value.copy(loadState = LoadState.Loading)

        val deferredCalls = listOf(
            scope.async {
                viewModel.loadSavedPlan()
            },
            scope.async {
                viewModel.setSelectedPaymentMethod(shouldFetchCards = true, maybePaymentMethodId = null)
            },
        )

        val apiCalls: MutableList<Boolean> = mutableListOf()
        if (deferredCalls.isNotEmpty()) {
            apiCalls.addAll(deferredCalls.awaitAll())
        }

        // For example, results [true, false] lead to handleError, and Ready is not set here.
        if (apiCalls.isNotEmpty() && apiCalls.any { it.not() }) {
            viewModel.handleError()
        } else {
            viewModel.uiState.value = viewModel.uiState.value.copy(loadState = LoadState.Ready)
        }
    }
}
