/*
 * Resolves a section route with routeResolver and sends the destination on the rendezvous
 * eventChannel, suspending until a collector of events takes it.
 */
package app.util.collections

import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.CoroutineScope

class OpenSectionLambda(val viewModel: HelpCenterProductsViewModel, val section: Route.Section) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(
            viewModel.routeResolver.toDestination(section)
        )
    }
}
