/*
 * Destination for order history carrying the RouteDestination to navigate with; equality compares
 * that route.
 */
package account.ui

import app.navigation.RouteDestination

data class OrderHistory(val route: RouteDestination) : Destination()
