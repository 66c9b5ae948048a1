/*
 * ClickAction for order history carrying its RouteDestination; equal routes give equal actions.
 */
package account.ui

import app.navigation.RouteDestination

data class OrderHistoryClicked(val navAwareRoute: RouteDestination) : ClickAction
