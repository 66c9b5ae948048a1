/*
 * A ClickAction value holding a RouteDestination, compared through that route.
 */
package account.ui

import app.navigation.RouteDestination

data class FavoriteButtonClicked(val navAwareRoute: RouteDestination) : ClickAction
