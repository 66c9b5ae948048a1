/*
 * A Destination value holding one RouteDestination, compared through that route.
 */
package account.ui

import app.navigation.RouteDestination

data class Favorites(val route: RouteDestination) : Destination()
