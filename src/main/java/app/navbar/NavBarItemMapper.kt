package app.navbar

import app.format.StringResources
import app.navbar2.NavBarTab
import app.navbar2.NavBarTabId

/**
 * Gives each NavBarTabId a fixed title, icons and view ids. Only the title is resolved at runtime,
 * through StringResources.
 */
class NavBarItemMapper(private val resources: StringResources) {

    // Values are raw resource ids: title string, selected/deselected icons and view ids.
    fun toNavBarItem(navBarTab: NavBarTab): UiTab {

        // Used as a returned expression with no else branch. A new NavBarTabId value will not
        // compile until it gets a UiTab here.
        return when (navBarTab.id) {
            // Each tab needs distinct item and badge ids, since both identify views within the
            // bar.
            NavBarTabId.CART -> UiTab(
                title = resources.getText(2131953818),
                iconSelectedResId = 2131231335,
                iconDeselectedResId = 2131231336,
                itemId = 2131362049,
                badgeId = 2131362048,
            )

            NavBarTabId.DEALS -> UiTab(
                title = resources.getText(2131953819),
                iconSelectedResId = 2131231394,
                iconDeselectedResId = 2131231395,
                itemId = 2131362213,
                badgeId = 2131362212,
            )

            NavBarTabId.EXPLORE -> UiTab(
                title = resources.getText(2131953820),
                iconSelectedResId = 2131231401,
                iconDeselectedResId = 2131231402,
                itemId = 2131362440,
                badgeId = 2131362438,
            )

            NavBarTabId.MY_FLINK -> UiTab(
                title = resources.getText(2131953821),
                iconSelectedResId = 2131231520,
                iconDeselectedResId = 2131231523,
                itemId = 2131363092,
                badgeId = 2131363088,
            )

            NavBarTabId.SEARCH -> UiTab(
                title = resources.getText(2131953822),
                iconSelectedResId = 2131231338,
                iconDeselectedResId = 2131231339,
                itemId = 2131362842,
                badgeId = 2131362835,
            )
        }
    }

}
