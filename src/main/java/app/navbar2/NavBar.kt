/*
 * Holds the ordered list of tabs that a provider returns.
 */
package app.navbar2

data class NavBar(val tabs: List<NavBarTab>)
