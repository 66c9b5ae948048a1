/*
 * Tracks the tab selection, sets isVisible to false for the MY_FLINK tab, then reduces state with
 * TabSelected.
 */
package app.navbar

import com.melvotec.consumer.feature.navbar.NavBarViewModel
import app.navbar2.NavTab

internal suspend fun NavBarViewModel.changeCurrentDestination(destinationId: Int) {
    trackTabSelection(destinationId)
    // Other tabs leave isVisible unchanged.
    if (TabMappers.tabForMenuId(destinationId) == NavTab.MY_FLINK) {
        isVisible.value = false
    }
    reduceState(TabSelected(destinationId))
}
