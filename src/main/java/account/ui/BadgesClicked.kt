/*
 * ClickAction for badges carrying a RouteDestination; two clicks are equal when their routes are
 * equal.
 */
package account.ui

import app.navigation.RouteDestination

data class BadgesClicked(val navAwareRoute: RouteDestination) : ClickAction
