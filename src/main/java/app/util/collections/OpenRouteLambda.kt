/*
 * Turns a route into a destination through the view model's searchContent and sends it on the view
 * model's navigationChannel.
 */
package app.util.collections

import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.CoroutineScope

class OpenRouteLambda(val viewModel: HelpCenterMainViewModel, val route: Route) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigationChannel.send(
            viewModel.searchContent.toDestination(route)
        )
    }
}
