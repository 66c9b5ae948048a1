/*
 * A fee message is either None or Active, which carries progress and tracking data plus subscribed
 * and visible flags.
 */
package delivery.tiers

import delivery.tiers.DeliveryFeeMessageWithProgressData as DeliveryFeeMessageData

public sealed interface DeliveryFeeState {
    public data object None : DeliveryFeeState
    public data class Active(
        val deliveryFeeProgressData: DeliveryFeeMessageData,
        val trackingData: TrackingData,
        val subscribed: Boolean,
        val visible: Boolean,
    ) : DeliveryFeeState
}
