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
                iconSelectedResId = R.drawable.ic_navbar_cart_selected,
                iconResId = R.drawable.ic_navbar_cart,
                navGraphId = 2131362049,
                startDestinationId = 2131362048,
            )

            NavBarTabId.DEALS -> UiTab(
                title = resources.getText(R.string.nav_bar_deals),
                iconSelectedResId = R.drawable.ic_navbar_deals_selected,
                iconResId = R.drawable.ic_navbar_deals,
                navGraphId = 2131362213,
                startDestinationId = 2131362212,
            )

            NavBarTabId.EXPLORE -> UiTab(
                title = resources.getText(R.string.nav_bar_explore),
                iconSelectedResId = R.drawable.ic_navbar_explore_selected,
                iconResId = R.drawable.ic_navbar_explore,
                navGraphId = 2131362440,
                startDestinationId = 2131362438,
            )

            NavBarTabId.MY_FLINK -> UiTab(
                title = resources.getText(R.string.nav_bar_my_flink),
                iconSelectedResId = R.drawable.ic_navbar_profile_selected,
                iconResId = R.drawable.ic_navbar_profile,
                navGraphId = 2131363092,
                startDestinationId = 2131363088,
            )

            NavBarTabId.SEARCH -> UiTab(
                title = resources.getText(R.string.nav_bar_search),
                iconSelectedResId = R.drawable.ic_navbar_search_selected,
                iconResId = R.drawable.ic_navbar_search,
                navGraphId = 2131362842,
                startDestinationId = 2131362835,
            )
        }
    }

}
