package addresssearch.ui

import app.crash.logException
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel

private suspend fun viewActionHandlerLambda(viewModel: AddressSearchViewModel) {
    when (viewModel.routeConfig.value) {
        Route.NavigationRequest.Origin.BACK -> {
            viewModel.dispatchRoute(Route.Back)
        }
        Route.NavigationRequest.Origin.NAVBAR -> {
            val savedStateHandle = viewModel.savedStateHandle
            // A missing key yields null, which is passed into the deep link unchanged.
            val deferredDeepLink = savedStateHandle.get<String>("KEY_DEFERRED_DEEP_LINK")
            viewModel.dispatchRoute(Route.DeepLink(deferredDeepLink))
        }
        else -> {
            // Any other origin is only logged, and no route is dispatched.
            logException(IllegalStateException("Unexpected ${viewModel.routeConfig.value} received"))
        }
    }
}
