/*
 * Nav bar UI event carrying triggered delivery fee progress tracking data.
 */
package app.navbar

import delivery.tiers.TrackingData

internal data class DeliveryFeeProgressTrackingTriggered(
    val trackingData: TrackingData.Triggered,
) : NavBarUiEvent
