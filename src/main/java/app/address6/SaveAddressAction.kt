/*
 * Deletes the current address by its remoteId while loading shows. Loading is cleared before
 * navigating, and the action sends Route.Back only when the repository returns true.
 */
package app.address6

import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.flow.update

class SaveAddressAction(private val viewModel: AddressViewModel) {
    suspend operator fun invoke() {
        viewModel.uiState.update { it.withLoading(true) }
        val id = viewModel.address.remoteId
        val shouldNavigateBack = viewModel.repository.deleteAddress(id)
        viewModel.uiState.update { it.withLoading(false) }
        if (shouldNavigateBack) {
            viewModel.events.send(Route.Back)
        }
    }
}
