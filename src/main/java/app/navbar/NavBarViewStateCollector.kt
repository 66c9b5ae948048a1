/*
 * Drives the activity's bottom navigation from the view model's UI state flow. For each state it
 * rebuilds the menu if the tabs changed, sets the header content, pops to a reselected tab's start
 * destination, selects a tab and performs a pending navigation, in that order. The selection step
 * reads the menu built earlier in the same pass, and collectLatest drops an older state's pass
 * when a newer state arrives.
 */
package app.navbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.crash.logException
import app.navbar2.NavTab
import com.melvotec.consumer.feature.navbar.NavBarActivity
import kotlinx.coroutines.flow.collectLatest

internal class NavBarViewStateCollector(
    private val activity: NavBarActivity,
) {
    suspend fun collect() {
        val viewModel = activity.viewModel.uiStateFlow
        viewModel.collectLatest { state ->
            val tabs = state.tabs
            val menu = activity.binding.bottomNavigation.menu
            // The menu matches when the counts are equal and each item id equals the navGraphId of
            // the tab at the same index; three tabs in the same order skip the rebuild, while any
            // reorder or added tab triggers it.
            val menuItemsMatchTabs =
                tabs.size == menu.size() &&
                    (0 until menu.size()).all { index ->
                        menu.getItem(index).itemId == tabs[index].navGraphId
                    }
            if (!menuItemsMatchTabs) {
                menu.clear()
                // Clearing the tint list lets the per-tab icons set below show in their own
                // colors.
                activity.binding.bottomNavigation.itemIconTintList = null
                for (tab in tabs) {
                    // Items are added in tab order, so the selection loop below can rely on menu
                    // index matching tab index.
                    menu.add(0, tab.navGraphId, 0, tab.title)
                }
            }

            activity.binding.composeHeader.setContent {
                NavBarFooter(activity.viewModel)
            }

            state.startDestinationIdToPopUntil?.let { tabToPopUntil ->
                val navGraphController = activity.binding.fragmentContainer.getFragment<NavHostFragment>().navController
                // With inclusive false the start destination stays on the stack. A false result
                // means that destination was not on the back stack, which is reported to the view
                // model, and ResetReselectTab is sent in both cases.
                val poppedToTab = navGraphController.popBackStack(tabToPopUntil, false, false)
                if (!poppedToTab) {
                    activity.viewModel.handleEvent(ReselectButNotPopped(tabToPopUntil))
                }
                activity.viewModel.handleEvent(ResetReselectTab)
            }

            state.selectedNavGraphId?.let { tabToSelect ->
                // Without a nav graph the tab cannot be selected yet, so only report it.
                val navController = activity.binding.fragmentContainer.getFragment<NavHostFragment>().navController
                if (navController.currentBackStackEntry == null) {
                    // The title in the message is null when no tab has the requested id.
                    logException(IllegalStateException("selectTab was called for the ${tabs.find { it.navGraphId == tabToSelect }?.title} tab before the navGraph was ready"))
                } else {
                    tabs
                        .forEachIndexed { index, tab ->
                            val tabMenuItem = activity.binding.bottomNavigation.menu.getItem(index)
                            // Only the matching tab is checked, gets the selected icon and is
                            // navigated to through NavigationUI; every other tab gets its plain
                            // icon.
                            if (tab.navGraphId == tabToSelect) {
                                tabMenuItem.isChecked = true
                                tabMenuItem.setIcon(tab.iconSelectedResId)
                                NavigationUI.onNavDestinationSelected(tabMenuItem, navController)
                            } else {
                                tabMenuItem.setIcon(tab.iconResId)
                            }
                        }
                }
            }

            // consume() can return null, in which case nothing navigates; otherwise its value is
            // used as the destination id.
            state.route?.consume()?.let {
                activity.binding.fragmentContainer.getFragment<NavHostFragment>().navController.navigate(it)
            }
        }
    }
}
