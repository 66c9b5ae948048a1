/*
 * Click action carrying the route the vouchers entry should open.
 */
package account.ui

import app.navigation.RouteDestination

data class VouchersClicked(val navAwareRoute: RouteDestination) : ClickAction
