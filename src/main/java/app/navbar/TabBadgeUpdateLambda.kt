/*
 * Tracks the tab selection before selecting the tab, so tracking sees the id first.
 */
package app.navbar

import com.melvotec.consumer.feature.navbar.NavBarViewModel

suspend fun tabBadgeUpdateLambda(
    tabId: Int,
    viewModel: NavBarViewModel,
) = with(viewModel) {
    trackTabSelection(tabId)
    selectTab(tabId)
}
