/*
 * Maps each RetryDecision case to a TrackingEvent, taking the sku, tracking origin and mdq fields
 * from a ProductTileState.
 */
package app.product2

import app.product2.TrackingEvent.CountUpdated
import app.product2.TrackingEvent.InteractionBlocked
import app.product2.TrackingEvent.MaxCountReached
import app.sync.RetryDecision

/**
 * The when has no else branch, so these three cases must cover every RetryDecision, and
 * delayMillis becomes count for Backoff and max for Delay.
 */
fun RetryDecision.toTrackingEvent(state: ProductTileState) =
    when (this) {
        is RetryDecision.Backoff -> CountUpdated(
            state.sku,
            delayMillis,
            state.trackingOrigin,
            state.mdq,
            state.isDuplicatedMdqProduct
        )

        is RetryDecision.Delay -> MaxCountReached(state.sku, delayMillis)
        is RetryDecision.Abandon -> InteractionBlocked(reason, retryPolicy, state.trackingOrigin)
    }
