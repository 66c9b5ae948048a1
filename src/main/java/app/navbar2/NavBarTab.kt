/*
 * Wraps one tab identity for a NavBar's list.
 */
package app.navbar2

data class NavBarTab(
    val id: NavTab,
)
