/*
 * Routes one tile event to the cart view model by its subtype. An add goes straight to the cart,
 * and a remove opens the product page. A blocked event is resolved by the cart service and then
 * goes through the usual add-result handling. A count event emits a max-count notice. The handler
 * keeps no state of its own.
 */
package com.melvotec.consumer.feature.cart

import app.product2.TileEvent
import com.melvotec.consumer.commonsui.base.Route

internal class CartEventHandlerLambda(
    private val event: TileEvent,
    private val cartViewModel: CartViewModel
) {
    suspend operator fun invoke() {
        when (event) {
            is TileEvent.AddEvent -> {
                cartViewModel.addToCart(event)
            }

            is TileEvent.RemoveEvent -> {
                // A remove event does not change the cart here. It only navigates to the product
                // page and carries the tracking origin along.
                cartViewModel.navigateTo(
                    route = Route.Product(event.productId, event.trackingOrigin)
                )
            }

            is TileEvent.BlockedEvent -> {
                val result = cartViewModel.cartService.handleResult(
                    event = event
                )
                cartViewModel.processAddResult(
                    result = result,
                    trackingOrigin = event.trackingOrigin
                )
            }

            is TileEvent.CountEvent -> {
                // The limit message comes from formatting the event's count and is sent once as an
                // effect on the event flow.
                cartViewModel.eventFlow.emit(
                    CartEffect.Notification2.MaxProductCountError(
                        message = cartViewModel.basketDisplayFormatter.format(
                            input = event.count
                        )
                    )
                )
            }
        }
    }
}
