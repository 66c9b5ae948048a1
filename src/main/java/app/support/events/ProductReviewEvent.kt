/*
 * Gathers product-review actions under one event type; only product selection carries data.
 */
package app.support.events

import app.cart.model2.ProductWrapper

interface ProductReviewEvent {
    data object Load : ProductReviewEvent

    data object ClearError : ProductReviewEvent

    /**
     * Equality follows the wrapped product, so selecting an equal product gives an equal event.
     */
    data class SelectProduct(
        val product: ProductWrapper,
    ) : ProductReviewEvent

    data object OnProductCta : ProductReviewEvent

    data object SendForReview : ProductReviewEvent

    data object NavigateToPastOrder : ProductReviewEvent

    data object CloseProduct : ProductReviewEvent
}
