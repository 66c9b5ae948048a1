package addresssearch.ui

import app.flags.Toggle
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel

private suspend fun emitBackEventLambda(viewModel: AddressSearchViewModel) {
    // Disabled signals back, and send suspends until the channel accepts it.
    viewModel.resultChannel.send(Toggle.Disabled)
}
