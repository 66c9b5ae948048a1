/*
 * Collects a flow of referral statuses and hands each one to the view model's reduce, one call per
 * emitted value, so the screen state follows the flow in order.
 */
package app.feature.referfriend

import kotlinx.coroutines.flow.FlowCollector
import app.referfriend.ReferralResult

// Turns each referral result into the matching screen result.
internal class ActionCollector<T>(private val viewModel: ReferralViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the flow emits anything other than a
        // ReferralStatus, so T must carry only those values.
        when (val result = value as ReferralResult.ReferralStatus) {
            ReferralResult.Loading -> viewModel.reduce(Idle)
            is ReferralResult.Success -> viewModel.reduce(ScreenDataLoaded(result.data))
            ReferralResult.NotAcceptable -> viewModel.reduce(NotEligible)
            ReferralResult.Error -> viewModel.reduce(ErrorOccurred)
        }
    }
}
