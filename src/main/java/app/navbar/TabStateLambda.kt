/*
 * Syncs nav bar state with a reached destination id: selects its tab, remembers it per tab, and
 * updates the address sheet, basket details and PelleRen visibility.
 */
package app.navbar

import com.melvotec.consumer.feature.navbar.NavBarViewModel
import com.melvotec.consumer.feature.navbar.R.id

suspend fun tabStateLambda(
    viewModel: NavBarViewModel,
    tabId: Int,
) {
    val latestState = viewModel.uiState.value
    val newTab = latestState.tabs.firstOrNull { it.startDestinationId == tabId }
    newTab?.let { viewModel.reduceState(TabSelected(it.navGraphId)) }

    // latestState was read before reduceState, so this key is the graph selected in that earlier
    // snapshot.
    latestState.selectedNavGraphId?.let {
        viewModel.tabIdMap[it.toInt().tabForMenuId()] = tabId.destinationForId()
    }
    val destination = tabId.destinationForId()
    viewModel.addressSheet.apply {
        // Initialized only on bottom-bar destinations other than the cart screen.
        initialized.set(
            destination.isBottomBarVisible() && destination !is NavDestination.CartScreen,
        )
        refresh(cart = remoteCartRepository.fetchCart())
    }
    viewModel.basketButtonStateProvider.setDetailsHidden(hidden = tabId == id.navBarCart)
    // PelleRen is shown only on the home screen.
    viewModel.pelleRenStateProvider.setVisible(destination == NavDestination.HomeScreen)
}
