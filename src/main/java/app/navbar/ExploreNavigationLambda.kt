/*
 * Switches to the Explore tab, selects its start destination, then fires the address book trigger,
 * in that order.
 */
package app.navbar

import app.navbar2.NavTab
import com.melvotec.consumer.feature.navbar.NavBarViewModel
import com.melvotec.consumer.feature.navbar.R.id

suspend fun exploreNavigationLambda(viewModel: NavBarViewModel) = with(viewModel) {
    navBarTabSwitcher.navigateTo(NavTab.EXPLORE, null)
    selectTab(id.exploreStartDestination)
    addressBookTrigger.trigger()
}
