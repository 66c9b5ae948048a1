/*
 * Screen event asking to navigate back through the given pop route.
 */
package app.feature.referfriend

import app.navigation.RouteDestination

internal data class Back(val navAwareRoute: RouteDestination.PopRoute) : ScreenEvent
