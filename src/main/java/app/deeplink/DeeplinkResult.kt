/*
 * Outcome of resolving a deeplink: tab-handled route, route still to navigate, or unparsed link.
 */
package app.deeplink

import com.melvotec.consumer.commonsui.base.Route

sealed interface DeeplinkResult {
    data class Resolved(val route: Route) : DeeplinkResult
    data class Unresolved(val route: Route) : DeeplinkResult
    data object Unknown : DeeplinkResult
}
