package address.refinement.presentation

import kotlinx.coroutines.flow.FlowCollector
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementActivity

class RouteEmitter(private val activity: AddressRefinementActivity): FlowCollector<Route> {

    /**
     * Navigates from the activity for every emitted route, in the order they arrive.
     */
    override suspend fun emit(value: Route) {
        // Back and Close end this screen; every other route opens its screen over it.
        when (value) {
            Route.Back, Route.Close -> activity.finish()
            else -> value.navigate(activity)
        }
    }
}
