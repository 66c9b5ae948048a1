package addresssearch.ui

import app.flags.Toggle
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel
import kotlinx.coroutines.flow.update

suspend fun loadInitialState(viewModel: AddressSearchViewModel) {
    // send suspends until the channel accepts, so the outdoor item becomes visible only
    // afterwards.
    viewModel.resultChannel.send(Toggle.Enabled)
    viewModel.uiState.update { currentState ->
        currentState.copy(outdoorDeliveryItemState = OutdoorDeliveryItemState(true))
    }
}
