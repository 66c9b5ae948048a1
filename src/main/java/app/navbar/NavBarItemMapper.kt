package app.navbar

import app.format.StringResources
import app.navbar2.NavBarTab
import app.navbar2.NavTab as NavBarTabId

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
                title = resources.getText(R.string.nav_bar_cart),
                iconSelectedResId = 2131231335,
                iconResId = 2131231336,
                navGraphId = 2131362049,
                startDestinationId = 2131362048,
            )

            NavBarTabId.DEALS -> UiTab(
                title = resources.getText(R.string.nav_bar_deals),
                iconSelectedResId = 2131231394,
                iconResId = 2131231395,
                navGraphId = 2131362213,
                startDestinationId = 2131362212,
            )

            NavBarTabId.EXPLORE -> UiTab(
                title = resources.getText(R.string.nav_bar_explore),
                iconSelectedResId = 2131231401,
                iconResId = 2131231402,
                navGraphId = 2131362440,
                startDestinationId = 2131362438,
            )

            NavBarTabId.MY_FLINK -> UiTab(
                title = resources.getText(R.string.nav_bar_my_flink),
                iconSelectedResId = 2131231520,
                iconResId = 2131231523,
                navGraphId = 2131363092,
                startDestinationId = 2131363088,
            )

            NavBarTabId.SEARCH -> UiTab(
                title = resources.getText(R.string.nav_bar_search),
                iconSelectedResId = 2131231338,
                iconResId = 2131231339,
                navGraphId = 2131362842,
                startDestinationId = 2131362835,
            )
        }
    }

}
