/*
 * Turns a domain nav bar tab into the UI model the bar draws: a title, selected and unselected
 * icons, the tab's navigation graph and that graph's start screen. Each tab id maps to a fixed set
 * of resources. Only the title is looked up at call time, through StringResources.
 */
package app.navbar

import app.format.StringResources
import app.navbar2.NavBarTab
import app.navbar2.NavTab as NavBarTabId

class NavBarItemMapper(private val resources: StringResources) {

    // Values are raw resource ids: title string, selected/deselected icons and view ids.
    fun toNavBarItem(navBarTab: NavBarTab): UiTab {

        // The when is the return value, so Kotlin requires it to cover every NavTab value. A new
        // tab id will not compile until it gets a branch here.
        return when (navBarTab.id) {
            NavBarTabId.CART -> UiTab(
                title = resources.getText(R.string.nav_bar_cart),
                iconSelectedResId = R.drawable.ic_navbar_cart_selected,
                iconResId = R.drawable.ic_navbar_cart,
                navGraphId = R.id.cartNavGraph,
                startDestinationId = R.id.cartFragment,
            )

            NavBarTabId.DEALS -> UiTab(
                title = resources.getText(R.string.nav_bar_deals),
                iconSelectedResId = R.drawable.ic_navbar_deals_selected,
                iconResId = R.drawable.ic_navbar_deals,
                navGraphId = R.id.dealsNavGraph,
                startDestinationId = R.id.dealsFragment,
            )

            NavBarTabId.EXPLORE -> UiTab(
                title = resources.getText(R.string.nav_bar_explore),
                iconSelectedResId = R.drawable.ic_navbar_explore_selected,
                iconResId = R.drawable.ic_navbar_explore,
                navGraphId = R.id.exploreNavGraph,
                startDestinationId = R.id.exploreFragment,
            )

            // MY_FLINK uses the profile icons and opens the user profile graph, which starts at
            // userProfileFragment.
            NavBarTabId.MY_FLINK -> UiTab(
                title = resources.getText(R.string.nav_bar_my_flink),
                iconSelectedResId = R.drawable.ic_navbar_profile_selected,
                iconResId = R.drawable.ic_navbar_profile,
                navGraphId = R.id.userProfileNavGraph,
                startDestinationId = R.id.userProfileFragment,
            )

            NavBarTabId.SEARCH -> UiTab(
                title = resources.getText(R.string.nav_bar_search),
                iconSelectedResId = R.drawable.ic_navbar_search_selected,
                iconResId = R.drawable.ic_navbar_search,
                navGraphId = R.id.searchNavGraph,
                startDestinationId = R.id.searchFragment,
            )
        }
    }

}
