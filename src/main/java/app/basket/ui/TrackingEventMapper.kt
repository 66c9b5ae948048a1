/*
 * Adapts a PrimeBannerEvent handler into a TrackingData.Triggered callback by wrapping each value
 * in TrackingTriggered.
 */
package app.basket.ui

import delivery.tiers.TrackingData

class TrackingEventMapper(
    private val onEvent: (PrimeBannerEvent) -> Unit,
) : (TrackingData.Triggered) -> Unit {
    override fun invoke(data: TrackingData.Triggered) {
        onEvent(PrimeBannerEvent.TrackingTriggered(data))
    }
}
