/*
 * A request to switch to a tab, optionally with a deeplink.
 */
package app.navbar2

data class TabNavigation(
    val id: NavTab,
    val internalDeeplink: String?
)
