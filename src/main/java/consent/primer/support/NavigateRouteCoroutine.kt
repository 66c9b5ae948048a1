package consent.primer.support

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.consent.primer.ConsentPrimerViewModel

class NavigateRouteCoroutine(private val viewModel: ConsentPrimerViewModel, private val route: Route) {
    suspend operator fun invoke() {
        // Sends the route fixed at construction, once per call.
        viewModel.events.send(route)
    }
}
