/*
 * Logs the button click, marks uiState as loading, hands the message to
 * intercomWrapper.loginIdentifiedUser, and clears loading once that call returns.
 */
package app.util.collections

import app.helpcenter.state.HelpCenterMainViewState
import kotlinx.coroutines.CoroutineScope

class SendFeedbackLambda(val viewModel: HelpCenterMainViewModel, val message: String?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.tracker.trackStandardButtonClick()
        var value: HelpCenterMainViewState
        do {
            value = viewModel.uiState.value
        } while (!viewModel.uiState.compareAndSet(value, value.copy(isLoading = true)))
        viewModel.intercomWrapper.loginIdentifiedUser(
            message,
            if (viewModel.uiState.value.hasOrder) {
                viewModel.helpCenterCache.product?.orderNumber
            } else {
                null
            },
        )
        do {
            value = viewModel.uiState.value
        } while (!viewModel.uiState.compareAndSet(value, value.copy(isLoading = false)))
    }
}
