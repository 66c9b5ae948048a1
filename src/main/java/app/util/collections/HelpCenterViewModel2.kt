/*
 * Holds the help center screen's state and its outgoing event streams, which the small lambda
 * classes in this package write to. Image loads update the state flow and product cache, and the
 * other lambdas push destinations into the channel or the shared flow. The counter is shared
 * across every search run on this instance.
 */
package app.util.collections

import androidx.lifecycle.ViewModel
import app.helpcenter.ProductStateHolder
import app.helpcenter.state.HelpCenterImagesViewState
import app.helpcenter.tracking.HelpCenterTracker
import app.image.ImageLoader
import app.navigation.RouteToDestinationMapper
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.concurrent.atomic.AtomicInteger

class HelpCenterViewModel2(
    val tracker: HelpCenterTracker,
    val navigator: RouteToDestinationMapper,
    val imageLoader: ImageLoader,
    val cache: ProductStateHolder,
) : ViewModel() {
    val state = MutableStateFlow(HelpCenterImagesViewState())
    val navigationRequests = Channel<Route>().receiveAsFlow()
    /**
     * A rendezvous channel, so each send suspends until a collector takes it, and receiveAsFlow
     * hands each item to exactly one collector.
     */
    val routeChannel = Channel<HelpCenterDestination>()
    val routeEvents = routeChannel.receiveAsFlow()
    /**
     * With no replay or buffer, emit suspends until current subscribers take the value, and a
     * value emitted with no subscribers is dropped.
     */
    val eventBus = MutableSharedFlow<HelpCenterDestination>()
    val events = eventBus.asSharedFlow()

    // Counts image load attempts; further attempts fail once it reaches 10.
    val searchCounter = AtomicInteger(0)
}
