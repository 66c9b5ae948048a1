/*
 * Single-argument callback whose behaviour is picked by the integer kind, always returning Unit.
 * Kind 0 wraps a TrackingEvent in OnProductTileAction and passes it to the function held as
 * target. Every other kind navigates a ConfirmOutdoorLocationActivity to the given Route. The
 * callback handed to navigate depends on the route type. Replacing and clearing routes get
 * RouteCallback(1), and all other routes get CaseInvoker1Arg(0).
 */
package app.feed.ui

import app.deleteaccount.state.OnProductTileAction
import app.lambdas.RouteCallback
import app.compose.content.CaseInvoker1Arg
import app.product2.TrackingEvent
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.confirmoutdoor.ConfirmOutdoorLocationActivity

internal class RouteOrResultHandler(
  private val target: Any,
  private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val original = target as Function1<Any?, Any?>
                val action = arg as TrackingEvent
                original(OnProductTileAction(action))
            }
            else -> {
                val fragment = target as ConfirmOutdoorLocationActivity
                val route = arg as Route
                val callbackClass = ConfirmOutdoorLocationActivity.DEFAULT_INDEX
                when (route) {
                    is Route.ReplacingRoute, is Route.ClearingRoute -> {
                        route.navigate(fragment, RouteCallback(1))
                    }
                    else -> {
                        route.navigate(fragment, CaseInvoker1Arg(0))
                    }
                }
            }
        }
        return Unit
    }
}
