/*
 * Screen result for a back press, carrying the route to navigate with.
 */
package app.feature.referfriend

import app.navigation.RouteDestination

internal data class BackButtonClicked(val navAwareRoute: RouteDestination) : ScreenResult
