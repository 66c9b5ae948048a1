/*
 * Destination for the refer-friend screen carrying its RouteDestination; equality compares the
 * route.
 */
package account.ui

import app.navigation.RouteDestination

data class ReferFriendScreen(val route: RouteDestination) : Destination()
