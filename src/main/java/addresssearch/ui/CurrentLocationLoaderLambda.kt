package addresssearch.ui

import address.Address
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel

private suspend fun currentLocationLoaderLambda(viewModel: AddressSearchViewModel, address: Address) {
    // Loading appears only if the lookup and navigation together take longer than 300 ms.
    val delayJob = viewModel.showLoadingAfterDelay(delayMs = 300L)
    // A null lookup result counts as valid, the same as false.
    val isValidAddress = viewModel.addressLookup.resolve(address.coordinate) != true
    viewModel.navigateTo(address, isValidAddress, "current_location", isForTrackers = false)
    viewModel.cancelJob(delayJob)
}
