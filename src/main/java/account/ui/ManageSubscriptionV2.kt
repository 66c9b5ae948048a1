/*
 * Destination that opens subscription management at the given route.
 */
package account.ui

import app.navigation.RouteDestination

data class ManageSubscriptionV2(val route: RouteDestination) : Destination()
