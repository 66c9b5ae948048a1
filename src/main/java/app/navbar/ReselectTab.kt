/*
 * Navigation event carrying the nav graph id of a reselected tab.
 */
package app.navbar

data class ReselectTab(val navGraphId: Int) : NavigationEvent
