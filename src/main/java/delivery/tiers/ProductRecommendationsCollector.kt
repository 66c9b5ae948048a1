package delivery.tiers

/**
 * Forwards the state's tracking data to the callback once it is triggered
 */
class ProductRecommendationsCollector(
  private val state: DeliveryFeeState.Active,
  private val onTrackingTriggered: (TrackingData.Triggered) -> Unit
) {
  suspend operator fun invoke() {
    // Copied to a local so the type check smart-casts it for the callback.
    val trackingData = state.trackingData
    // Only call ViewModel callback if data is Triggered
    if (trackingData is TrackingData.Triggered) {
      onTrackingTriggered(trackingData)
    }
  }
}
