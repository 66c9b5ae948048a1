/*
 * Handles a refresh request by adding the SKU through the helper, verifying the product with the
 * new count and tracking origin, and passing the status to the checkout handler.
 */
package ui2

class FetchPageAction(
        private val owner: CategoryDetailsViewModel,
        private val request: AddToCartOperations.RefreshAction
)
{
    suspend operator fun invoke()
    {
        owner.mdqHelper.addToCart(request.sku)
        val status = owner.cartOperations.verifyProduct(
            request.sku,
            request.newCount,
            request.trackingOrigin,
            null
        )
        owner.handleCheckoutAction(
            status = status,
            trackingOrigin = request.trackingOrigin,
        )
        // The result state is cleared only after the checkout handler has returned.
        owner.resultState.value = null
    }
}
