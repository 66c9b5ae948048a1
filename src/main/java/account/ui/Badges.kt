/*
 * Destination carrying the RouteDestination to navigate with for badges; equality compares that
 * route.
 */
package account.ui

import app.navigation.RouteDestination

data class Badges(val route: RouteDestination) : Destination()
