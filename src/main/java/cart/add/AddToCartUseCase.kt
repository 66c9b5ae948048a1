package cart.add

import app.cart.SyncSource
import app.cart.model.Product
import app.cart4.PageSource
import app.cart6.CartOperations
import app.checkout2.DeliveryState
import app.navigation2.ProductDetail
import app.cart.wiring.CartRepositoryHolder
import app.product.api.Outcome
import ageverification2.AgeRestrictionChecker

/**
 * Central use case for adding items to the cart.
 *
 * Performs all pre-checks (max count, age verification, MDQ, delivery area) for each item
 * and returns a result listing the rejections.
 */
class AddToCartUseCase(
    private val cartRepository: SyncSource,
    private val cartRepositoryHolder: CartRepositoryHolder,
    private val productRepository: PageSource,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val mdqHelper: CartOperations,
) {
    /**
     * Evaluates and adds items that pass all preconditions.
     */
    suspend fun addItems(items: List<Pair<Product, ProductDetail>>): AddToCartResult {
        // Collects rejected items only. Accepted items are written to the cart during the loop,
        // not batched at the end.
        val rejections = mutableListOf<Rejection>()

            // Each item is evaluated on its own, so one rejection never stops the rest of the
            // batch.
            items.forEach { (product, trackingOrigin) ->
            val sku = product.sku
            // This is the quantity the cart would hold after this add. For example, 2 already in
            // the cart gives 3.
            val newCount = cartRepository.fetchSize(sku) + 1L
            // This runs before the count check, so it is called even for items the maximum then
            // rejects.
            val deliveryState = ageRestrictionChecker.checkStatus(product)

            // The new count may exceed neither the per-order maximum nor the available quantity
            if (newCount > minOf(product.maxSingleOrderQuantity, product.quantity)) {
                // With a maximum of 5, stock of 3 and 3 already in the cart, newCount is 4 and the
                // item is rejected.
                rejections.add(
                    Rejection(
                        sku = sku,
                        reason = MaxCountReached,
                        trackingOrigin = trackingOrigin,
                    ),
                )
                // A count rejection wins, so the discount and delivery outcomes are not reported
                // for this item.
                return@forEach
            }

            if (deliveryState == null) { // no blocking status, check the discount limit next
                // Only a discounted price can carry a limit. With no discount or no limit, this
                // check is skipped.
                val mdq = product.price.discount?.maxDiscountQuantity
                if (mdq != null && mdqHelper.checkCartLimit(sku, newCount, mdq)) {
                    rejections.add(
                        Rejection(
                            sku = sku,
                            reason = MdqReached(newCount),
                            trackingOrigin = trackingOrigin,
                        ),
                    )
                    return@forEach
                }

                // This is the only write to the cart, reached only when every check passes.
                cartRepositoryHolder.cartRepository.uploadChunk(sku, newCount, trackingOrigin)
            } else {
                // An OutOfStock state neither adds nor rejects the item, so it leaves no trace in
                // the result.
                when (deliveryState) {
                    is DeliveryState.AgeVerificationRequired -> rejections.add(
                        Rejection(
                            sku = sku,
                            reason = AgeVerificationRequired(deliveryState.ageRestriction, newCount),
                            trackingOrigin = trackingOrigin,
                        ),
                    )

                    DeliveryState.NoAddress -> rejections.add(
                        Rejection(
                            sku = sku,
                            reason = NoAddress,
                            trackingOrigin = trackingOrigin,
                        ),
                    )

                    DeliveryState.NotInDeliveryArea -> rejections.add(
                        Rejection(
                            sku = sku,
                            reason = NotInDeliveryArea,
                            trackingOrigin = trackingOrigin,
                        ),
                    )

                    is DeliveryState.OutOfStock -> Unit
                }
            }
        }

        // Complete also covers an empty input and items skipped as out of stock.
        return if (rejections.isEmpty()) {
            Complete
        } else {
            InComplete(rejections)
        }
    }

    /**
     * Loads product details via the product repository and adds them through the standard pipeline.
     *
     * Use this for add-to-cart surfaces that carry only SKUs + tracking origin.
     */
    suspend fun resolveItems(items: List<AddToCartItem>): AddToCartResult {
        // Any load failure fails the whole batch before any item is evaluated or added.
        val products = when (val r = productRepository.savePages(items.map { it.sku })) {
            is Outcome.Success -> r.value
            is Outcome.Failure -> return Failed
        }

        // SKUs missing from the loaded products are dropped without a rejection. If several
        // products share a SKU, the first one wins.
        val resolved = items.mapNotNull { item ->
            val product = products.firstOrNull { it.sku == item.sku } ?: return@mapNotNull null
            product to item.trackingOrigin
        }
        return addItems(resolved)
    }
}
