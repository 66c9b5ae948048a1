/*
 * Collects the tracking activity's view model routes and performs each one. Close and Exit finish
 * the activity and navigate in a fresh task, OpenSettings goes through the activity's settings
 * launcher, and every other route navigates directly.
 */
package app.checkout.flow

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.order.tracking.status.OrderTrackingActivity
import app.compose.content.CaseInvoker1Arg
import kotlinx.coroutines.flow.FlowCollector

// Invoked as a suspend lambda; collects the view model's routes and performs them.
class ObserveRouteLambda(private val activity: OrderTrackingActivity) : suspend () -> Unit {

    override suspend fun invoke(): Unit = run {
        activity.getViewModel().routes.collect(RouteCollector(activity))
    }

    // Performs each emitted route in the activity
    class RouteCollector(private val activity: OrderTrackingActivity) : FlowCollector<Route> {
        override suspend fun emit(value: Route): Unit = run {
            when {
                value is Route.Close ||
                value is Route.Exit -> {
                    activity.finish()
                    // NewTaskIntentFlags adds NEW_TASK and CLEAR_TASK to the navigation intent, so
                    // the destination starts in a new task that replaces the current one.
                    value.navigate(activity, NewTaskIntentFlags())
                }
                value is Route.OpenSettings -> {
                    activity.settingsLauncher.launch(value.createIntent(activity))
                }
                else -> {
                    value.navigate(activity, CaseInvoker1Arg(0))
                }
            }
        }
    }
}
