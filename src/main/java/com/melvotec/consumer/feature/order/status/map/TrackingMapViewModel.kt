/*
 * Holds the screen state for an order tracking map. The state flow starts with an empty string and
 * three null fields, and its confirm and cancel callbacks are bound to this view model. Navigation
 * arguments are read lazily from the saved state. One-off effects go out through a channel.
 */
package com.melvotec.consumer.feature.order.status.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import effect.ViewEffect
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import ordertracking.TrackingRepository
import app.format.StringResources as StringProvider
import trackingmap.CancelCallback
import trackingmap.ConfirmCallback
import trackingmap.TrackingMapArgsInitializer
import trackingmap.TrackingMapState
import uimodel.TrackingMapArgs

class TrackingMapViewModel @Inject constructor(
    private val repository: TrackingRepository,
    private val locationProvider: StringProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * The callbacks receive `this` while the constructor is still running, so they must not read
     * members that are initialised after this property.
     */
    val trackingState: MutableStateFlow<TrackingMapState> = MutableStateFlow(
        TrackingMapState(
            "",
            null,
            null,
            null,
            ConfirmCallback(this),
            CancelCallback(this)
        )
    )

    /**
     * The initializer reads `savedStateHandle` only on first access, then caches the result for
     * the life of the view model.
     */
    val mapState: TrackingMapArgs by lazy(TrackingMapArgsInitializer(savedStateHandle))

    /**
     * A plain `Channel()` is a rendezvous channel, so each `send` suspends until a collector
     * receives the effect.
     */
    val events: Channel<ViewEffect> = Channel()
}
