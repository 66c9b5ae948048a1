package addresssearch.ui

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel

class SavedRouteProvider(
    private val viewModel: AddressSearchViewModel
) : () -> Route.NavigationRequest.OnCompleteRoute {

    override fun invoke(): Route.NavigationRequest.OnCompleteRoute {
        // The route must be in saved state under KEY_ON_COMPLETE_ROUTE; if missing this throws
        // IllegalArgumentException.
        return viewModel.savedState.get<Route.NavigationRequest.OnCompleteRoute>("KEY_ON_COMPLETE_ROUTE")
            ?: throw IllegalArgumentException("OnCompleteRoute can't be null")
    }
}
