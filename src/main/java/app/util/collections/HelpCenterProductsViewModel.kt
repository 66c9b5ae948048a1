/*
 * Holds the state and outgoing channels of the products screen, and the lambda classes in this
 * package act on them. ApplyLoadResultLambda writes uiState using helpCenterCache and
 * feedbackSubmitter, OpenSectionLambda sends destinations built by routeResolver into
 * eventChannel, and PostEventLambda emits on feedbackChannel. The UI collects events, feedbackFlow
 * and routes.
 */
package app.util.collections

import androidx.lifecycle.ViewModel
import app.helpcenter.ProductStateHolder
import app.helpcenter.state.HelpCenterProductsViewState
import app.helpcenter.tracking.HelpCenterTracker
import app.image.ListRequest
import app.navigation.RouteToDestinationMapper
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

class HelpCenterProductsViewModel(
    val helpCenterCache: ProductStateHolder,
    val tracker: HelpCenterTracker,
    val routeResolver: RouteToDestinationMapper,
    val feedbackSubmitter: ListRequest,
) : ViewModel() {
    val uiState: MutableStateFlow<HelpCenterProductsViewState> =
        MutableStateFlow(HelpCenterProductsViewState())

    val pendingEvents: Flow<HelpCenterDestination?> =
        Channel<HelpCenterDestination?>().receiveAsFlow()

    /**
     * This is a rendezvous channel: send suspends until a collector of events receives the
     * destination, and receiveAsFlow hands each destination to just one collector.
     */
    val eventChannel: Channel<HelpCenterDestination?> = Channel()

    val events: Flow<HelpCenterDestination?> = eventChannel.receiveAsFlow()

    /**
     * There is no replay or buffer, so an emit with no subscriber is lost.
     */
    val feedbackChannel: MutableSharedFlow<HelpCenterDestination?> = MutableSharedFlow()

    val feedbackFlow: SharedFlow<HelpCenterDestination?> = feedbackChannel.asSharedFlow()

    /**
     * Routes out of the help centre (the past order); each reaches one collector once.
     */
    val routeChannel: Channel<Route> = Channel()

    val routes: Flow<Route> = routeChannel.receiveAsFlow()
}
