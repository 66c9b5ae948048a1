/*
 * Adapts a product-selection callback into the review event stream by wrapping each selected
 * product in ProductReviewSelectProduct.
 */
package app.ui.compose2

import app.cart.model2.ProductWrapper
import app.support.events.ProductReviewEvent

class ContactEventMapper(private val callback: (ProductReviewEvent) -> Unit) :
    (ProductWrapper) -> Unit {
    override fun invoke(product: ProductWrapper) {
        callback(ProductReviewEvent.ProductReviewSelectProduct(product))
    }
}
