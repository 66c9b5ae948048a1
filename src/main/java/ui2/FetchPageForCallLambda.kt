/*
 * Turns a blocked tile event into a result through the cart operations, then passes that result
 * and the event's product to the checkout handler.
 */
package ui2

import app.product2.TileEvent

class FetchPageForCallLambda(
        private val owner2: CategoryDetailsViewModel,
        private val request: TileEvent.BlockedEvent
)
{
    suspend operator fun invoke()
    {
        val getResultModel = owner2.cartOperations.handleResult(request)
        owner2.handleCheckoutAction(getResultModel, request.product)
    }
}
