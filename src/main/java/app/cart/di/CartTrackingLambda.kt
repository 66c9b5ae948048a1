/*
 * Syncs the cart items, sets the view model's callbacks as the coordinator's delivery fee tracking
 * hook, and sends a refresh signal only while the view model is stopped.
 */
package app.cart.di

import com.melvotec.consumer.feature.cart.CartViewModel
import kotlinx.coroutines.CoroutineScope

internal class CartTrackingLambda(
    private val cart: CartViewModel,
) {
    public suspend operator fun invoke(
        scope: CoroutineScope,
    ): Unit {
        val cartDataSource = cart.cartStateHolder
        cartDataSource.syncCartItems()
        val checkoutCoordinator = cart.checkoutCoordinator
        checkoutCoordinator.onShouldTrackDeliveryFee = cart.callbacks
        if (cart.isStopped) {
            cartDataSource.refreshSignal.tryEmit(Unit)
        }
    }
}
