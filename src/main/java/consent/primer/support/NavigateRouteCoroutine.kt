/*
 * A suspending function of a coroutine scope that sends its one target route into the event
 * channel, ignoring the scope it receives.
 */
package consent.primer.support

import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class NavigateRouteCoroutine(
    private val targetRoute: Route,
    private val eventChannel: Channel<Route>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        eventChannel.send(targetRoute)
    }
}
