/*
 * Picks which tab should show as selected from the range of item positions on screen. The top and
 * bottom of the list give fixed answers, and otherwise the tab anchors are matched against that
 * range.
 */
package listing

import app.crash.logException
import app.layout.ButtonStyleHost as ListingItem

object VisibleTabIndex {

    fun findVisibleTabIndex(
        firstVisibleItem: Int,
        lastVisibleItem: Int,
        listingItems: List<ListingItem>,
        tabRows: List<TabRowItem>
    ): Int? {
        // With no tabs there is no index to return, so the problem is logged and null is returned.
        if (tabRows.isEmpty()) {
            logException(IllegalStateException("Tab rows are empty, cannot calculate currently visible tab index"))
            return null
        }

        // Reaching the top selects the first tab and reaching the bottom selects the last,
        // whatever the anchors say.
        if (firstVisibleItem == 0) {
            return 0
        } else if (lastVisibleItem == listingItems.lastIndex) {
            return tabRows.lastIndex
        }

        // Prefer the first tab whose start is on screen, else the last tab whose end is on screen
        val topTabIndex = tabRows.indexOfFirst { it.startAnchorIndex in firstVisibleItem..lastVisibleItem }
            .takeIf { it != -1 }

        val bottomTabIndex = tabRows.indexOfLast { it.endAnchorIndex in firstVisibleItem..lastVisibleItem }
            .takeIf { it != -1 }

        // Example: with items 10 to 20 visible and tabs starting at 5 and 15, the result is 1. If
        // no tab starts in range, the last tab whose end is in range wins, else null.
        return topTabIndex ?: bottomTabIndex
    }
}
