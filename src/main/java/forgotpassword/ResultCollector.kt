/*
 * Maps each ProductFetcher.FetchEvent from the reset request onto the view model's state and logs
 * analytics for the outcomes. Each new state is copied from the snapshot taken when the button was
 * clicked, not from the current value, so an email edit made while loading is replaced by the next
 * emission. Success and Failure clear isLoading and attach a fresh ConsumableEvent, which the
 * content turns into a snackbar.
 */
package forgotpassword

import app.analytics.events.ErrorShownTrackEvent
import app.analytics.events.InAppMessageShownTrackEvent
import app.compose.content.ConsumableEvent
import catalog.fetch.ProductFetcher
import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector(
    private val viewModel: ForgotPasswordViewModel,
    private val state: ViewState
) : FlowCollector<ProductFetcher.FetchEvent> {
    override suspend fun emit(value: ProductFetcher.FetchEvent) {
        val mutableState by viewModel::mutableState
        val tracker by viewModel::tracker

        mutableState.value = when (value) {
            ProductFetcher.FetchEvent.Loading -> state.copy(isLoading = true)
            ProductFetcher.FetchEvent.Success -> {
                tracker.tracker.track(InAppMessageShownTrackEvent(componentName = "request_success", screenName = "reset_password"))
                state.copy(
                    isLoading = false,
                    showSuccessMessage = ConsumableEvent(Unit)
                )
            }
            ProductFetcher.FetchEvent.Failure -> {
                tracker.tracker.track(ErrorShownTrackEvent(componentName = "network_error", screenName = "reset_password"))
                state.copy(
                    isLoading = false,
                    showErrorMessage = ConsumableEvent(Unit)
                )
            }
        }
    }
}
