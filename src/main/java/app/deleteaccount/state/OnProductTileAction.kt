package app.deleteaccount.state

import app.product2.TrackingEvent

/**
 * Action wrapping one TrackingEvent. Two instances are equal when their events are equal.
 */
internal data class OnProductTileAction(internal val action: TrackingEvent) : PdpAction
