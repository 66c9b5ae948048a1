/*
 * Maps a bottom bar menu item id to its NavTab and reports it to the reselect observer.
 */
package app.navbar

import app.navbar2.NavTab
import com.melvotec.consumer.feature.navbar.NavBarViewModel
import com.melvotec.consumer.feature.navbar.R.id

suspend fun tabIdSelectionLambda(
    tabId: Int,
    viewModel: NavBarViewModel,
) {
    // Any id other than these five throws IllegalStateException through error, so nothing is
    // emitted.
    val navigationTab = when (tabId) {
        id.navBarExplore -> NavTab.EXPLORE
        id.navBarDeals -> NavTab.DEALS
        id.navBarSearch -> NavTab.SEARCH
        id.navBarCart -> NavTab.CART
        id.navBarMyFlink -> NavTab.MY_FLINK
        else -> error("Destination id $tabId does not match with any nav bar tab id.")
    }
    viewModel.navBarReselectObserver.emitSelection(navigationTab)
}
