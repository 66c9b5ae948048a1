/*
 * Listens for tab switch requests, selects the tab whose menu id matches, then forwards any
 * internal deep link as an event.
 */
package app.navbar

import com.melvotec.consumer.feature.navbar.NavBarViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun tabCollectionLambda(viewModel: NavBarViewModel) {
    viewModel.navBarTabSwitcher.navigations.collectLatest { event ->
        val selectedTab = viewModel.uiState.value.tabs.firstOrNull {
            it.navGraphId.tabForMenuId() == event.id
        } ?: return@collectLatest
        viewModel.reduceState(TabSelected((selectedTab.navGraphId)))
        event.internalDeeplink?.let {
            viewModel.eventChannel.emit(NavBarEventB.HandleInternalDeepLink(it))
        }
    }
}
