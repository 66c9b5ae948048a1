package app.zenterio

import app.compose.content.CaseInvoker1Arg
import com.melvotec.consumer.feature.zenterio.ZenteRioActivity
import kotlinx.coroutines.flow.collectLatest

class ViewStateCollector(private val activity: ZenteRioActivity) {
    // Navigates to every pending route that the view state carries.
    suspend fun collect() {
        // collectLatest drops unfinished work for a state once a newer one arrives. A route
        // navigates only when consume() yields one.
        activity.viewModel.state.collectLatest { viewState ->
            viewState.route?.consume()?.let { route ->
                route.navigate(activity, CaseInvoker1Arg(0))
            }
        }
    }
}
