package address.refinement.presentation

import app.compose.content.CaseInvoker1Arg
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementActivity

class RouteEmitter(private val activity: AddressRefinementActivity): FlowCollector2<Route> {

    /**
     * Navigates from the activity for every emitted route, in the order they arrive.
     */
    override suspend fun emit(value: Route) {
        value.navigate(activity, CaseInvoker1Arg(0))
    }
}
