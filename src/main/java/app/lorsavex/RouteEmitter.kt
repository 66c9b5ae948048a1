/*
 * Flow collector that navigates for every Route it receives. RouteObserver attaches it to the view
 * model's route flow.
 */
package app.lorsavex

import kotlinx.coroutines.flow.FlowCollector
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.lorsavex.LorsaVexActivity

internal class RouteEmitter(val activity: LorsaVexActivity) : FlowCollector<Route> {
    override suspend fun emit(value: Route) {
        // Each route navigates from this activity.
        value.navigate(activity)
    }
}
