/*
 * Click action carrying the route the manage-subscription entry should open.
 */
package account.ui

import app.navigation.RouteDestination

data class ManageSubscriptionV2Clicked(val navAwareRoute: RouteDestination) : ClickAction
