package addresssearch.ui

import app.flags.Toggle
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel

private suspend fun emitForwardEventLambda(viewModel: AddressSearchViewModel) {
    // Pending signals forward, the counterpart of Disabled sent on back.
    viewModel.resultChannel.send(Toggle.Pending)
}
