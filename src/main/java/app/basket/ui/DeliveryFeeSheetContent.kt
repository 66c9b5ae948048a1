/*
 * Shows the delivery-fee message only for the Active state, mapping its action to onDismiss and
 * forwarding tracking events unchanged.
 */
package app.basket.ui

import androidx.compose.runtime.Composable
import deliveryfee.DeliveryFeeMessage
import delivery.tiers.DeliveryFeeState
import delivery.tiers.TrackingData

@Composable
fun DeliveryFeeSheetContent(
    state: DeliveryFeeState,
    onDismiss: () -> Unit,
    onTrackingTriggered: (TrackingData.Triggered) -> Unit
) {
    // The early return also smart-casts state to Active for the call below.
    if (state !is DeliveryFeeState.Active) return

    DeliveryFeeMessage(
        state = state,
        onAction = { onDismiss() },
        onTrackingTriggered = { onTrackingTriggered(it) }
    )
}
