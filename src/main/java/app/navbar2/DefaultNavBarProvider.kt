/*
 * Supplies a fixed nav bar of five tabs, in display order: EXPLORE, DEALS, CART, SEARCH, MY_FLINK.
 */
package app.navbar2

class DefaultNavBarProvider : NavBarProvider {
    override fun invoke(): NavBar {
        return NavBar(
            tabs = listOf(
                NavBarTab(NavTab.EXPLORE),
                NavBarTab(NavTab.DEALS),
                NavBarTab(NavTab.CART),
                NavBarTab(NavTab.SEARCH),
                NavBarTab(NavTab.MY_FLINK),
            )
        )
    }
}
