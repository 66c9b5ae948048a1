/*
 * Wraps one navigation step for the collection detail view model as a suspending callable object.
 */
package app.cart.view

import app.analytics.Screen
import com.melvotec.consumer.commonsui.base.Route.NavigationRequest
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Navigates to the SelectAddressPopup screen.
 */
class NavigateHomeLambda(
    private val viewModel: CollectionDetailViewModel
) {
    suspend operator fun invoke(viewModelScope: CoroutineScope) {
        // The route is the screen's shared instance, so every call requests the same destination.
        viewModel.navigate(NavigationRequest(route = Screen.SelectAddressPopup.instance))
    }
}
