package addresssearch.ui

import app.ui2.MdqState
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel

class ErrorStateUpdater(
    private val viewModel: AddressSearchViewModel,
    private val dismissAction: ActionCallback
) : (AddressSearchViewState) -> AddressSearchViewState {

    /**
     * Returns the current UI state plus a cancellable invalid-address alert whose dismissal runs
     * dismissAction.
     */
    override fun invoke(state: AddressSearchViewState): AddressSearchViewState {
        val alertState = MdqState(
            title = viewModel.stringProvider.getText(R.string.invalid_address_error),
            message = viewModel.stringProvider.getText(R.string.invalid_address_error_subtitle),
            primaryButtonText = viewModel.stringProvider.getText(R.string.dialog_ok),
            dismissCallback = dismissAction,
            isVisible = true
        )
        return viewModel.uiState.value.copy(alertDialogState = alertState)
    }
}
