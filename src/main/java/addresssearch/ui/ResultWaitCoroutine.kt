package addresssearch.ui

import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel

/**
 * The result is untyped, so callers must cast it.
 */
suspend fun awaitLocation(viewModel: AddressSearchViewModel): Any? {
    return viewModel.permissionChecker.requestSingleLocation()
}
