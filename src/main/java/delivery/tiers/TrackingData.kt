/*
 * Tracking is None with an optional last tracked tier, or Triggered with tier count and
 * in-progress index.
 */
package delivery.tiers

public sealed interface TrackingData {
    public data class None(val lastTrackedTier: Int?) : TrackingData
    public data class Triggered(
        val numberOfTiers: Int,
        val tierInProgressIndex: Int,
        val shippingMethodId: String?,
    ) : TrackingData
}
