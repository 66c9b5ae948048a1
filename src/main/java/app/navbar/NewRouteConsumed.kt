/*
 * A NavEvent rather than a NavBarUiEvent, carrying the consumed route.
 */
package app.navbar

import com.melvotec.consumer.commonsui.base.Route

internal data class NewRouteConsumed(
    val route: Route,
) : NavEvent
