/*
 * Destination that opens the vouchers screen at the given route.
 */
package account.ui

import app.navigation.RouteDestination

data class Vouchers(val route: RouteDestination) : Destination()
