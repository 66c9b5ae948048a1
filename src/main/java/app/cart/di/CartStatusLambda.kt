/*
 * Records a cart-viewed event, then reads the checkout coordinator's current delivery fee state
 * and, only when it is active, updates the coordinator if the last tracked tier differs from the
 * tier now in progress.
 */
package app.cart.di

import com.melvotec.consumer.feature.cart.CartViewModel
import app.deliveryfee.findActiveTierState
import delivery.tiers.DeliveryFeeState
import delivery.tiers.TrackingData
import kotlinx.coroutines.CoroutineScope

internal class CartStatusLambda(
    private val cart: CartViewModel,
) {
    public suspend operator fun invoke(
        scope: CoroutineScope,
    ): Unit {
        cart.analytics.trackCartViewed()
        val checkoutCoordinator = cart.checkoutCoordinator
        val value = checkoutCoordinator.stateFlow.value
        val active = value as? DeliveryFeeState.Active
        if (active != null) {
            val tracking = active.trackingData
            val progress = active.deliveryFeeProgressData

            // Only NoneTracking carries a last tracked tier; any other tracking kind gives null
            // here.
            val lastTrackedTier = (tracking as? TrackingData.NoneTracking)?.lastTrackedTier
            val tierInProgress = findActiveTierState(progress)

            // Nulls count as values: a last tracked tier of 1 with no tier in progress gives true,
            // while two nulls give false.
            val shouldRefresh = lastTrackedTier != tierInProgress?.tierInProgressIndex

            if (shouldRefresh) {
                checkoutCoordinator.updateState(
                  progress,
                  tierInProgress,
                  checkoutCoordinator.hasMembership(),
                )
            }
        }
    }
}
