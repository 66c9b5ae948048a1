/*
 * Builds the nav bar tabs and records each tab's start destination in tabIdMap. It then publishes
 * the tabs with the first one preselected and starts the tab flow and the cart badge collector in
 * viewModelScope.
 */
package app.navbar

import androidx.lifecycle.viewModelScope
import app.basket.ui.CartBadgeState
import app.navbar2.NavTab
import com.melvotec.consumer.feature.navbar.NavBarViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoadItemsLambda(private val viewModel: NavBarViewModel) {
    suspend operator fun invoke() {
        viewModel.navBar().tabs.map {
            val tab = viewModel.navBarItemMapper.toNavBarItem(it)
            // Maps the tab's menu id to the destination of its start id, so later lookups by tab
            // resolve to where that tab begins.
            viewModel.tabIdMap[TabMappers.tabForMenuId(tab.navGraphId)] = TabMappers.destinationForId(tab.startDestinationId)
            viewModel.navBarItemMapper.toNavBarItem(it)
        }.also {
            // The tab list must not be empty, because first() throws on an empty list.
            viewModel.reduceState(TabsSuccess(uiTabs = it, preselectedTabNavGraphId = it.first().navGraphId))

            // Launched separately so invoke can go on to set up the badge without waiting for the
            // tab flow.
            viewModel.viewModelScope.launch {
                viewModel.tabFlow.invoke(this)
            }
            for (item in it) {
                when (TabMappers.tabForMenuId(item.navGraphId)) {
                    NavTab.CART -> {
                        viewModel.viewModelScope.launch {
                            viewModel.lazyState.value.collectLatest {
                                // The item counts are summed into a badge label: 3 + 97 = 100
                                // shows "99+", 42 shows "42", and 0 gives "0" with the badge
                                // hidden.
                                val count = it.sumOf { it.count }.toInt()
                                val text = when {
                                    count <= 99 -> count.toString()
                                    else -> "99+"
                                }
                                viewModel.selectedTab.value = CartBadgeState(
                                    text = text,
                                    isVisible = count != 0,
                                )
                            }
                        }
                        // Only the first cart tab gets a collector, so a second cart tab never
                        // starts another one.
                        break
                    }
                    else -> { /* no-op */}
                }
            }
        }
    }
}
